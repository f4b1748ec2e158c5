/*
 * Forwards events of the sticker export to the service's Handler, reaching the service through the
 * StickerTaskRunnable that started the export. The success runnable also uses that task's clip
 * list.
 */
package lannerel.videoeditorcutter.Services;

import VideoHandle.OnEditorListener;

class StickerCallback implements OnEditorListener {
    StickerTaskRunnable task;

    StickerCallback(StickerTaskRunnable s) {
        task = s;
    }

    @Override
    public void onFailure() {
        task.service.handler.post(new StickerFailureRunnable(this));
    }

    @Override
    public void onSuccess() {
        task.service.handler.post(new StickerSuccessRunnable(this));
    }

    @Override
    public void onProgress(float v) {
        task.service.handler.post(new StickerProgressRunnable(this, v));
    }

}
