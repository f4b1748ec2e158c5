/*
 * Runs the trim after the interstitial ad shown by TrimSubmitListener is closed, repeating the
 * steps that listener takes when no ad is ready. It releases the player, saves the typed name, and
 * calls trimVideo with the selected range converted from seconds to milliseconds. If
 * durationSeconds is then above zero, it opens ProgressBarActivity with the command, output path
 * and source path; otherwise it shows a too-short message. The name dialog is dismissed either
 * way.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class TrimAdClosedListener extends AdListener {
    final DialogInterface dialog;
    final TrimSubmitListener submitListener;

    TrimAdClosedListener(TrimSubmitListener trimSubmitListener, DialogInterface dialogInterface) {
        this.submitListener = trimSubmitListener;
        this.dialog = dialogInterface;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // The player is released before trimVideo runs, and it is not used again on this path.
        this.submitListener.clickListener.activity.exoPlayer.release();
        this.submitListener.clickListener.activity.outputName = this.submitListener.input.getText().toString();
        // Seek bar values are seconds, e.g. a range of 5 to 12 gives trimVideo 5000 and 12000 ms.
        this.submitListener.clickListener.activity.trimVideo(this.submitListener.clickListener.activity.rangeSeekBar.getSelectedMinValue().intValue() * 1000, this.submitListener.clickListener.activity.rangeSeekBar.getSelectedMaxValue().intValue() * 1000, this.submitListener.clickListener.activity.outputName);
        // durationSeconds is checked after trimVideo has run, so its value for this range decides
        // the branch.
        if (this.submitListener.clickListener.activity.durationSeconds > 0) {
            Intent intent = new Intent(this.submitListener.clickListener.activity, ProgressBarActivity.class);
            intent.putExtra("duration", this.submitListener.clickListener.activity.durationSeconds);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("type", "nonsticker");
            intent.putExtra("command", this.submitListener.clickListener.activity.ffmpegArgs);
            intent.putExtra("destination", this.submitListener.clickListener.activity.outputFile.getAbsolutePath());
            intent.putExtra("original_path", this.submitListener.clickListener.activity.sourcePath);
            this.submitListener.clickListener.activity.startActivity(intent);
            this.dialog.dismiss();
        } else {
            this.dialog.dismiss();
            Toast.makeText(this.submitListener.clickListener.activity.getApplicationContext(), "Video duration is too low to be processed.", Toast.LENGTH_LONG).show();
        }
    }
}
