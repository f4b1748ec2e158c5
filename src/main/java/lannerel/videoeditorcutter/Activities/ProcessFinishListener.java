/*
 * Handles the two buttons of the dialog shown when processing ends; both stop FfmpegService first.
 * The negative button returns to VideoPickerActivity with status clear and finishes the progress
 * screen. The positive button asks the media scanner to index the output file, and
 * MediaScanListener carries on once that scan completes.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

import lannerel.videoeditorcutter.Services.FfmpegService;

class ProcessFinishListener extends MaterialDialog.ButtonCallback {
    final ProgressBarActivity activity;

    ProcessFinishListener(ProgressBarActivity progressBarActivity) {
        this.activity = progressBarActivity;
    }

    @Override
    public void onNegative(MaterialDialog lVar) {
        super.onNegative(lVar);
        Intent intent = new Intent(this.activity, FfmpegService.class);
        this.activity.stopService(intent);
        intent = new Intent(this.activity, VideoPickerActivity.class);
        intent.putExtra("status", "clear");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    public void onPositive(MaterialDialog lVar) {
        super.onPositive(lVar);
        Intent intent = new Intent(this.activity, FfmpegService.class);
        this.activity.stopService(intent);
        File file = new File(this.activity.outputPath);
        // A null mime type list lets the scanner infer the type from the file extension.
        MediaScannerConnection.scanFile(this.activity, new String[]{file.toString()}, null, new MediaScanListener(this));
    }
}
