/*
 * Receives the media scanner's callback after a deleted video's path is rescanned, and only logs
 * it.
 */
package lannerel.videoeditorcutter.Activities;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the rescan of a video deleted from the gallery.
 */
class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final GalleryMenuItemListener owner;

    ScanCompletedListener(GalleryMenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The scanner calls this off the main thread; uri is null if the scan failed.
        Log.i("ExternalStorage", "Scanned " + path + ": " + uri);
    }
}
