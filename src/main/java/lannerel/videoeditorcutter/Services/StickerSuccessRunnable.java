/*
 * When the sticker export succeeds, sets progress to 100, shows a toast, deletes the files inside
 * the Stickers folder on external storage, and asks the media scanner to index the first clip's
 * output.
 */
package lannerel.videoeditorcutter.Services;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class StickerSuccessRunnable implements Runnable {
    StickerCallback callback;

    StickerSuccessRunnable(StickerCallback c) {
        callback = c;
    }

    @Override
    public void run() {
        callback.task.service.progress.setValue(100);
        // The folder path is built from the external storage root; if the folder is missing, a
        // toast is shown instead of deleting anything.
        File stDir = new File(Environment.getExternalStorageDirectory() + "/Stickers");
        Toast.makeText(callback.task.service.getApplicationContext(), "Video processing completed successfully", Toast.LENGTH_LONG).show();
        if (stDir.exists()) {
            if (stDir.isDirectory()) {
                String[] children = stDir.list();
                // Only direct children are deleted; delete returns false for a non-empty
                // subfolder, and the loop goes on to the next entry.
                for (int i = 0; i < children.length; i++) {
                    new File(stDir, children[i]).delete();
                }
            }
        } else {
            Toast.makeText(callback.task.service.getApplicationContext(), "Could not delete stickers", Toast.LENGTH_LONG).show();
        }
        // The first clip's output path is the export target set in StickerTaskRunnable, so this
        // scans the produced video.
        File vidFile = new File(callback.task.clips.get(0).getOutputPath());
        callback.task.service.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(vidFile)));

    }
}
