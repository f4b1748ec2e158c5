/*
 * After a command run succeeds, asks the media scanner to index the file at the service's
 * destination, then shows a success toast.
 */
package lannerel.videoeditorcutter.Services;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

class ReverseSuccessRunnable implements Runnable {
    ReverseCallback callback;

    ReverseSuccessRunnable(ReverseCallback r) {
       this.callback = r;
    }

    @Override
    public void run() {
        // The destination field is read only when the runnable runs, so it names the output of the
        // most recent start.
        callback.service.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(callback.service.destination))));
        Toast.makeText(callback.service.getApplicationContext(), "Video processed successfully", Toast.LENGTH_LONG).show();

    }
}
