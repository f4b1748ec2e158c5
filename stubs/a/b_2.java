// Stand-in for the video-processing library: its jobs run Debian's ffmpeg binary.
package a;

/** One picture to overlay: drawn at x,y (top-left) and scaled to width x height video pixels. */
public class b_2 {
    final String path;
    final int x;
    final int y;
    final float width;
    final float height;

    public b_2(String picturePath, int x, int y, float width, float height, boolean flag) {
        this.path = picturePath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
