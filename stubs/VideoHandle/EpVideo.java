// Stand-in for the video-processing library: its jobs run Debian's ffmpeg binary.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

/** A video and the pictures to overlay on it, in the order they were added. */
public class EpVideo {
    final String path;
    final List<EpDraw> pictures = new ArrayList<>();

    public EpVideo(String videoPath) {
        this.path = videoPath;
    }

    public void addDraw(EpDraw picture) {
        pictures.add(picture);
    }
}
