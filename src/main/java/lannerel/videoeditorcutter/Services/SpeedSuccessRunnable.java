/*
 * After a speed change succeeds, asks the media scanner to index the destination file, sets
 * progress to 100 so observers see completion, and shows a toast.
 */
package lannerel.videoeditorcutter.Services;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

class SpeedSuccessRunnable implements Runnable {
    SpeedCallback callback;

    SpeedSuccessRunnable(SpeedCallback c){
        callback = c;
    }
    @Override
    public void run() {
        callback.service.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(callback.service.destination))));
        // Observers get 100 only from this runnable; progress updates alone may stop below it.
        callback.service.progress.setValue(100);
        Toast.makeText(callback.service.getApplicationContext(), "Video processed successfully", Toast.LENGTH_LONG).show();

    }
}
