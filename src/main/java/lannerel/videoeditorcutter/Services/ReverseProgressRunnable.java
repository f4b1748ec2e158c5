/*
 * Turns a progress fraction into a whole percent for the service's LiveData, and logs both values.
 */
package lannerel.videoeditorcutter.Services;

import android.util.Log;

class ReverseProgressRunnable implements Runnable {
    ReverseCallback callback;
    float progress;

    ReverseProgressRunnable(ReverseCallback r, float p) {
        callback = r;
        progress = p;
    }

    @Override
    public void run() {

        // The value is scaled and truncated, so 0.456 becomes 45.
        callback.service.progress.setValue((int)(progress*100));
        Log.d("mypercentage",""+(int)(progress*100));
        Log.d("onlyprogress",""+progress);
    }
}
