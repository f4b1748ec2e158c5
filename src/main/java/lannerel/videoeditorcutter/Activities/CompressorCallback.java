/*
 * Listens to a compression run for the reverse screen. It posts each start, success and failure
 * event onto the activity's handler as a small runnable, so dialog and toast work runs on that
 * handler's thread. Progress values are only logged.
 */
package lannerel.videoeditorcutter.Activities;

import android.util.Log;

import lannerel.vincent.videocompressor.VideoCompress;

class CompressorCallback implements VideoCompress.CompressListener
{
    final ReverseActivity activity;

    CompressorCallback(ReverseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFail() {
        activity.handler.post( new CompressFailureRunnable(this));
    }

    @Override
    public void onStart() {
        activity.handler.post( new ShowCompressProgressRunnable(this));
    }

    @Override
    public void onSuccess() {
        activity.handler.post( new CompressSuccessRunnable(this));
    }

    @Override
    public void onProgress(float percent) {
        Log.d("progress1", percent + "%");
    }
}
