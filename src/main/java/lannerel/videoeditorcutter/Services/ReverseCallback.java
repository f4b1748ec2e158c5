package lannerel.videoeditorcutter.Services;

import a.g_2;

/**
 * Callbacks from a command job are posted to the main thread before they touch service state.
 */
class ReverseCallback implements g_2 {
    FfmpegService service;

    ReverseCallback(FfmpegService f) {
        this.service = f;
    }

    @Override
    public void a() {
        service.handler.post(new ReverseFailureRunnable(this));
    }

    @Override
    public void onSuccess() {
        service.handler.post(new ReverseSuccessRunnable(this));
    }

    @Override
    public void a(float v) {
        service.handler.post(new ReverseProgressRunnable(this, v));
    }
}
