/*
 * Forwards events of command runs to the service's Handler as failure, success or progress
 * runnables, so they update the LiveData on that Handler's thread.
 */
package lannerel.videoeditorcutter.Services;

import VideoHandle.OnEditorListener;

class ReverseCallback implements OnEditorListener {
    FfmpegService service;

    ReverseCallback(FfmpegService f) {
        this.service = f;
    }

    @Override
    public void onFailure() {
        service.handler.post(new ReverseFailureRunnable(this));
    }

    @Override
    public void onSuccess() {
        service.handler.post(new ReverseSuccessRunnable(this));
    }

    @Override
    public void onProgress(float v) {
        service.handler.post(new ReverseProgressRunnable(this, v));
    }
}
