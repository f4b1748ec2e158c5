/*
 * Acts on the answer to the stop-processing dialog. On Yes it stops FfmpegService, deletes the
 * output file if a path is set, closes the progress screen and opens VideoPickerActivity. On No it
 * only runs the default button handling.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

import lannerel.videoeditorcutter.Services.FfmpegService;

class StopProcessingDialogListener extends MaterialDialog.ButtonCallback
{
    final CancelProcessingClickListener parent;

    StopProcessingDialogListener(CancelProcessingClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onPositive(MaterialDialog dialog)
    {
        super.onPositive(dialog);
        Intent serviceIntent = new Intent(parent.activity, FfmpegService.class);
        parent.activity.stopService(serviceIntent);
        String outputPath = parent.activity.outputPath;
        // A null outputPath means there is no file to remove, so deletion is skipped.
        if (outputPath != null) {
            new File(outputPath).delete();
        }
        parent.activity.finish();
        Intent intent = new Intent(parent.activity, VideoPickerActivity.class);
        // CLEAR_TOP removes activities above an existing VideoPickerActivity instead of stacking a
        // new one; the "clear" status extra goes with the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("status", "clear");
        parent.activity.startActivity(intent);
    }

    @Override
    public void onNegative(MaterialDialog dialog)
    {
        super.onNegative(dialog);
    }
}
