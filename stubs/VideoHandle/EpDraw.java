// Stand-in for the video-processing library: its jobs run Debian's ffmpeg binary.
package VideoHandle;

/** One picture to overlay: drawn at x,y (top-left) and scaled to width x height video pixels. */
public class EpDraw {
    final String path;
    final int x;
    final int y;
    final float width;
    final float height;

    public EpDraw(String picturePath, int x, int y, float width, float height, boolean flag) {
        this.path = picturePath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
