package helpers.common.model;

import java.io.Serializable;

/**
 * One sticker to lay over a video: its picture, top-left corner and size in video pixels, and the
 * video it goes on and the file it is written to.
 */
public class MediaClip implements Serializable {
    private final String stickerPath;
    /**
     * x and y are whole pixels, while width and height are floats.
     */
    private final int x;
    private final int y;
    private final String videoPath;
    private final String outputPath;
    private final float width;
    private final float height;

    /**
     * Every field is final, so a clip cannot change once made; Serializable lets it go into a
     * Bundle or Intent.
     */
    public MediaClip(String stickerPath, int x, int y, String videoPath, String outputPath, float width, float height) {
        this.stickerPath = stickerPath;
        this.x = x;
        this.y = y;
        this.videoPath = videoPath;
        this.outputPath = outputPath;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
