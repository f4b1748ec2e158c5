package lannerel.videoeditorcutter.Services;

import a.g_2;

/**
 * Callbacks from a sticker job are posted to the main thread before they touch service state.
 */
class StickerCallback implements g_2 {
    StickerTaskRunnable task;

    StickerCallback(StickerTaskRunnable s) {
        task = s;
    }

    @Override
    public void a() {
        task.service.handler.post(new StickerFailureRunnable(this));
    }

    @Override
    public void onSuccess() {
        task.service.handler.post(new StickerSuccessRunnable(this));
    }

    @Override
    public void a(float v) {
        task.service.handler.post(new StickerProgressRunnable(this, v));
    }

}
