package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * After the finished output has been scanned, returns to the picker with its path and content URI.
 */
class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ProcessFinishListener owner;

    MediaScanListener(ProcessFinishListener processFinishListener) {
        this.owner = processFinishListener;
    }

    public void onScanCompleted(String str, Uri uri) {
        Log.i("ExternalStorage1", "Scanned " + str + ":");
        Log.i("ExternalStorage1", "-> uri=" + uri);
        this.owner.activity.savedUri = uri;
        Intent intent = new Intent(this.owner.activity, VideoPickerActivity.class);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP.
        intent.addFlags(67108864);
        intent.putExtra("status", "savedraft");
        intent.putExtra("videopath", str);
        // If the scan returns a null uri, this line throws.
        intent.putExtra("uri", this.owner.activity.savedUri.toString());
        this.owner.activity.startActivity(intent);
        this.owner.activity.finish();
    }
}
