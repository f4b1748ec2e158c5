/*
 * Runs on the reverse screen's handler after a failed compression, posted from the compression
 * listener's onFail. It closes the progress dialog and shows a long toast.
 */
package lannerel.videoeditorcutter.Activities;

import android.widget.Toast;

class CompressFailureRunnable implements Runnable
{
    final CompressorCallback wrapper;

    CompressFailureRunnable(CompressorCallback wrapper)
    {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        wrapper.activity.progressDialog.dismiss(); // Compressed failed
        Toast.makeText(wrapper.activity.getApplicationContext(), "compression failed", Toast.LENGTH_LONG).show();
    }
}
