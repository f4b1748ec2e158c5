package lannerel.videoeditorcutter.Services;

import a.e_2;
import helpers.common.model.MediaClip;

import java.util.List;

/**
 * Starts the sticker job. It must run after StickerClipsRunnable has added every overlay.
 */
class StickerTaskRunnable implements Runnable {

    a.f_2 processor;
    List clips;
    FfmpegService service;

    StickerTaskRunnable(FfmpegService s, a.f_2 p, List m) {
        this.processor = p;
        this.service = s;
        this.clips = m;
    }

    @Override
    public void run() {
        // clips must not be empty. processClips ensures this before posting.
        e_2.a(processor, new e_2.b_2(((MediaClip) clips.get(0)).getOutputPath()), new StickerCallback(this));
    }
}
