/*
 * Completes the Yes path of the continue-editing dialog once the media scanner has processed the
 * output file. It stores the file's uri on the progress activity and reopens the picker in
 * "savedraft" mode with that path and uri.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import java.io.File;

class DraftScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ContinueEditDialogCallback parent;

    DraftScanListener(ContinueEditDialogCallback parent) {
        this.parent = parent;
    }
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage1", "Scanned " + path + ":");
        Log.i("ExternalStorage1", "-> uri=" + uri);

        // The scanner may report a null uri, so the file uri of the scanned path is used instead
        // and the extra below is never built from null.
        parent.parent.activity.uri = uri != null ? uri : Uri.fromFile(new File(path));
        Intent intent = new Intent(parent.parent.activity, VideoPickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("status", "savedraft");
        intent.putExtra("videopath", path);
        intent.putExtra("uri", parent.parent.activity.uri.toString());
        parent.parent.activity.startActivity(intent);
        parent.parent.activity.finish();
    }
}
