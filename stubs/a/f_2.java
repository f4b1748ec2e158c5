// Stand-in for the video-processing library: its jobs run Debian's ffmpeg binary.
package a;

import java.util.ArrayList;
import java.util.List;

/** A video and the pictures to overlay on it, in the order they were added. */
public class f_2 {
    final String path;
    final List<b_2> pictures = new ArrayList<>();

    public f_2(String videoPath) {
        this.path = videoPath;
    }

    public void a(b_2 picture) {
        pictures.add(picture);
    }
}
