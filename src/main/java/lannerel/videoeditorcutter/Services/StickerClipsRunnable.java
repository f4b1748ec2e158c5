package lannerel.videoeditorcutter.Services;

import VideoHandle.EpDraw;
import VideoHandle.EpVideo;
import helpers.common.model.MediaClip;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds one sticker overlay per clip. stickerPaths.get(i) must exist for each clip, or an
 * IndexOutOfBoundsException is thrown.
 */
class StickerClipsRunnable implements Runnable {

    FfmpegService service;

    List clips;

    EpVideo processor;

    ArrayList stickerPaths;

    StickerClipsRunnable(FfmpegService s, List m, ArrayList paths, EpVideo c) {
        this.service = s;
        this.clips = m;
        this.stickerPaths = paths;
        this.processor = c;
    }


    @Override
    public void run() {
        for (int i = 0; i < clips.size(); i++)
            processor.addDraw(new EpDraw((String) stickerPaths.get(i), ((MediaClip) clips.get(i)).getX(), ((MediaClip) clips.get(i)).getY(), ((MediaClip) clips.get(i)).getWidth(), ((MediaClip) clips.get(i)).getHeight(), false));

    }
}
