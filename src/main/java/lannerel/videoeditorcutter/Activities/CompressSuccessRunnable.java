/*
 * Runs on the reverse screen's handler once compression succeeds. It closes the dialog and logs
 * the elapsed time, then calls runReverse with true. When the duration is non-zero, it releases
 * the player and opens the progress screen with the command, destination and temp file path.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

class CompressSuccessRunnable implements Runnable
{
    final CompressorCallback wrapper;

    CompressSuccessRunnable(CompressorCallback wrapper)
    {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        wrapper.activity.progressDialog.dismiss(); // Dismiss after compression
        wrapper.activity.endTime = System.currentTimeMillis();
        // Elapsed time is the gap from the start stamp set when the progress dialog was shown; for
        // example 4500 ms logs as 4.5 seconds.
        Log.d("timecost", (wrapper.activity.endTime - wrapper.activity.startTime) / (float) 1000 + " seconds");
        // runReverse runs first, and the fields copied into the intent below are read only after
        // it returns.
        wrapper.activity.runReverse(wrapper.activity.videoPath,true);

        Toast.makeText(wrapper.activity.getApplicationContext(), "compression finished.", Toast.LENGTH_LONG).show();
        // With a duration of zero no progress screen is opened; the user only sees the toast.
        if (wrapper.activity.duration != 0) {
            wrapper.activity.player.release();
            // Call progress call back activity
            Intent intent = new Intent(wrapper.activity, ProgressBarActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("destination", wrapper.activity.outputPath);
            // The path sent on is the temporary file's absolute path, where the direct reverse
            // path sends the input path.
            intent.putExtra("path", wrapper.activity.tempFile.getAbsolutePath());
            intent.putExtra("isAudioReverse", wrapper.activity.checkBoxAudio.isChecked());
            intent.putExtra("type", "reverse");
            intent.putExtra("duration", String.valueOf(wrapper.activity.duration));

            intent.putExtra("command", wrapper.activity.ffmpegArgs);
            wrapper.activity.startActivity(intent);
        }
    }
}
