package lannerel.videoeditorcutter.Activities;

import android.content.Intent;

import java.io.File;

import lannerel.videoeditorcutter.Services.FfmpegService;

/**
 * Handles the answer to the stop-processing dialog opened by CancelProcessingClickListener.
 */
class StopProcessingDialogListener extends c.a.a.l.b_2
{
    final CancelProcessingClickListener parent;

    StopProcessingDialogListener(CancelProcessingClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void d(c.a.a.l dialog)
    {
        super.d(dialog);
        Intent serviceIntent = new Intent(parent.activity, FfmpegService.class);
        parent.activity.stopService(serviceIntent);
        String outputPath = parent.activity.outputPath;
        if (outputPath != null) {
            new File(outputPath).delete();
        }
        parent.activity.finish();
        Intent intent = new Intent(parent.activity, VideoPickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("status", "clear");
        parent.activity.startActivity(intent);
    }

    @Override
    public void b(c.a.a.l dialog)
    {
        super.b(dialog);
    }
}
