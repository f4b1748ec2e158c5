package lannerel.vincent.videocompressor;

import VideoHandle.OnEditorListener;

/**
 * Hands the ffmpeg run's failure, success and progress (0 to 1) on to a CompressListener, with the
 * progress in percent.
 */
class CompressCmdListener implements OnEditorListener {
    /**
     * Every call is forwarded as it arrives, on whatever thread ffmpeg reports from.
     */
    final VideoCompress.CompressListener listener;

    CompressCmdListener(VideoCompress.CompressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure() {
        listener.onFail();
    }

    @Override
    public void onSuccess() {
        listener.onSuccess();
    }

    @Override
    public void onProgress(float progress) {
        // ffmpeg reports a fraction from 0 to 1, so 0.5 becomes 50.
        listener.onProgress(progress * 100);
    }
}
