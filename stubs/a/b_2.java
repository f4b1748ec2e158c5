// Stand-in for the video-processing library: its jobs run Debian's ffmpeg binary.
package a;

/** One picture to overlay: drawn at x,y (top-left) and scaled to width x height video pixels. */
public class b_2 {
    final String path;
    final int x;
    final int y;
    final float width;
    final float height;
    // Always passed false by the app; its meaning is unknown, so it is kept but not used.
    final boolean flag;

    public b_2(String picturePath, int x, int y, float width, float height, boolean flag) {
        this.path = picturePath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.flag = flag;
    }
}
