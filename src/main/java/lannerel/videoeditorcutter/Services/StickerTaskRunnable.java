package lannerel.videoeditorcutter.Services;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import helpers.common.model.MediaClip;

import java.util.List;

/**
 * Starts the sticker job. It must run after StickerClipsRunnable has added every overlay.
 */
class StickerTaskRunnable implements Runnable {

    EpVideo processor;
    List clips;
    FfmpegService service;

    StickerTaskRunnable(FfmpegService s, EpVideo p, List m) {
        this.processor = p;
        this.service = s;
        this.clips = m;
    }

    @Override
    public void run() {
        // clips must not be empty. processClips ensures this before posting.
        EpEditor.exec(processor, new EpEditor.OutputOption(((MediaClip) clips.get(0)).getOutputPath()), new StickerCallback(this));
    }
}
