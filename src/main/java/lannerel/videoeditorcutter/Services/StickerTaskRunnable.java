/*
 * Starts the sticker export of the shared EpVideo into the first clip's output path. The
 * StickerCallback it passes holds this task, so the callback's runnables can reach the service and
 * the clips.
 */
package lannerel.videoeditorcutter.Services;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import helpers.common.model.MediaClip;

import java.util.List;

class StickerTaskRunnable implements Runnable {

    EpVideo processor;
    List<MediaClip> clips;
    FfmpegService service;

    StickerTaskRunnable(FfmpegService service, EpVideo processor, List<MediaClip> clips) {
        this.processor = processor;
        this.service = service;
        this.clips = clips;
    }

    @Override
    public void run() {
        EpEditor.exec(processor, new EpEditor.OutputOption(clips.get(0).getOutputPath()), new StickerCallback(this));
    }
}
