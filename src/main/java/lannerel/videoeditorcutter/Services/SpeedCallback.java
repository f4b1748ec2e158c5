/*
 * Forwards speed-change events to the service's Handler as failure, success or progress runnables,
 * so they run on that Handler's thread.
 */
package lannerel.videoeditorcutter.Services;

import VideoHandle.OnEditorListener;

class SpeedCallback implements OnEditorListener {
    FfmpegService service;

    SpeedCallback(FfmpegService f) {
        service = f;
    }

    @Override
    public void onFailure() {
        service.handler.post(new SpeedFailureRunnable(this));
    }

    @Override
    public void onSuccess() {
        service.handler.post(new SpeedSuccessRunnable(this));
    }

    @Override
    public void onProgress(float v) {
        service.handler.post(new SpeedProgressRunnable(this, v));
    }
}
