/*
 * Turns a speed-change progress fraction into a whole percent for the LiveData, and logs it.
 */
package lannerel.videoeditorcutter.Services;

import android.util.Log;

class SpeedProgressRunnable implements Runnable {
    SpeedCallback callback;
    float progress;

    SpeedProgressRunnable(SpeedCallback c, float p) {
        callback = c;
        progress = p;
    }

    @Override
    public void run() {

        // The fraction is truncated after scaling, so 0.999 gives 99, not 100.
        callback.service.progress.setValue((int) (progress * 100));
        Log.i("video percent", "" + (int) (progress * 100));
    }
}
