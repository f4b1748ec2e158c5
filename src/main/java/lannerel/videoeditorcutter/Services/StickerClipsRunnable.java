/*
 * Adds one overlay per clip to the shared EpVideo, using the sticker image at the same index
 * together with that clip's position and size.
 */
package lannerel.videoeditorcutter.Services;

import VideoHandle.EpDraw;
import VideoHandle.EpVideo;
import helpers.common.model.MediaClip;

import java.util.ArrayList;
import java.util.List;

class StickerClipsRunnable implements Runnable {

    FfmpegService service;

    List<MediaClip> clips;

    EpVideo processor;

    ArrayList<String> stickerPaths;

    StickerClipsRunnable(FfmpegService service, List<MediaClip> clips, ArrayList<String> stickerPaths, EpVideo processor) {
        this.service = service;
        this.clips = clips;
        this.stickerPaths = stickerPaths;
        this.processor = processor;
    }


    @Override
    public void run() {
        // stickerPaths is indexed by clip index, so it needs at least as many entries as there are
        // clips; a shorter list throws IndexOutOfBoundsException.
        for (int i = 0; i < clips.size(); i++)
            processor.addDraw(new EpDraw(stickerPaths.get(i), clips.get(i).getX(), clips.get(i).getY(), clips.get(i).getWidth(), clips.get(i).getHeight(), false));

    }
}
