/*
 * Turns a sticker export progress fraction into a whole percent for the LiveData, and logs it.
 */
package lannerel.videoeditorcutter.Services;

import android.util.Log;

class StickerProgressRunnable implements Runnable {
    StickerCallback callback;
    float progress;

    StickerProgressRunnable(StickerCallback c, float p) {
        callback = c;
        progress = p;
    }

    @Override
    public void run() {
        // For example, 0.25 becomes 25.
        callback.task.service.progress.setValue((int) (progress * 100));
        Log.i("video percent", "" + (int) (progress * 100));
    }
}
