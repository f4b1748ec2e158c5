/*
 * Runs when the media scanner has finished with a saved output file. It stores a uri for the file
 * on the progress activity, returns to VideoPickerActivity with the path and that uri, and then
 * finishes the progress activity. ProcessFinishListener starts the scan and passes itself in, so
 * this class can reach the activity.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import java.io.File;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ProcessFinishListener owner;

    MediaScanListener(ProcessFinishListener processFinishListener) {
        this.owner = processFinishListener;
    }

    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage1", "Scanned " + path + ":");
        Log.i("ExternalStorage1", "-> uri=" + uri);
        // A scan that does not index the file gives no uri; the file's own uri stands in.
        this.owner.activity.savedUri = uri != null ? uri : Uri.fromFile(new File(path));
        Intent intent = new Intent(this.owner.activity, VideoPickerActivity.class);
        // CLEAR_TOP reuses a VideoPickerActivity already in the task and finishes the screens
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("status", "savedraft");
        intent.putExtra("videopath", path);
        intent.putExtra("uri", this.owner.activity.savedUri.toString());
        this.owner.activity.startActivity(intent);
        this.owner.activity.finish();
    }
}
