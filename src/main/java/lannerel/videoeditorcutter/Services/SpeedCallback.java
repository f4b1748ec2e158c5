package lannerel.videoeditorcutter.Services;

import a.g_2;

/**
 * Callbacks may come from a worker thread. Each one is posted to the service's main-thread handler
 * before it touches state.
 */
class SpeedCallback implements g_2 {
    FfmpegService service;

    SpeedCallback(FfmpegService f) {
        service = f;
    }

    @Override
    public void a() {
        service.handler.post(new SpeedFailureRunnable(this));
    }

    @Override
    public void onSuccess() {
        service.handler.post(new SpeedSuccessRunnable(this));
    }

    @Override
    public void a(float v) {
        service.handler.post(new SpeedProgressRunnable(this, v));
    }
}
