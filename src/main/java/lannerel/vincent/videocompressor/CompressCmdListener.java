package lannerel.vincent.videocompressor;

import a.g_2;

/**
 * Hands the ffmpeg run's failure, success and progress (0 to 1) on to a CompressListener, with the
 * progress in percent.
 */
class CompressCmdListener implements g_2 {
    final VideoCompress.CompressListener listener;

    CompressCmdListener(VideoCompress.CompressListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        listener.onFail();
    }

    @Override
    public void onSuccess() {
        listener.onSuccess();
    }

    @Override
    public void a(float progress) {
        listener.onProgress(progress * 100);
    }
}
