/*
 * Handles the answer to the continue-editing dialog, and both answers first stop FfmpegService. No
 * sends the picker a "clear" status and finishes the progress screen. Yes has the output file
 * scanned and leaves the rest to DraftScanListener once the scan ends.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

import lannerel.videoeditorcutter.Services.FfmpegService;

class ContinueEditDialogCallback extends MaterialDialog.ButtonCallback {
    final ContinueEditClickListener parent;

    ContinueEditDialogCallback(ContinueEditClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        Intent i = new Intent(parent.activity, FfmpegService.class);
        parent.activity.stopService(i);
        Intent intent = new Intent(parent.activity, VideoPickerActivity.class);
        intent.putExtra("status", "clear");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        parent.activity.startActivity(intent);
        parent.activity.finish();

    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);

        Intent i = new Intent(parent.activity, FfmpegService.class);
        parent.activity.stopService(i);
        File file = new File(parent.activity.outputPath);
        // The activity is not finished here; DraftScanListener finishes it after the scan
        // completes.
        MediaScannerConnection.scanFile(parent.activity, new String[] {file.toString()}, null, new DraftScanListener(this));

    }


}
