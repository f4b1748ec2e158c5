/*
 * Handles Submit in the trim name dialog. If an interstitial ad is loaded, it shows the ad and
 * leaves the trim to TrimAdClosedListener, which runs when the ad closes; otherwise it trims at
 * once. The trim releases the player, stores the name and calls trimVideo with the selected range
 * in milliseconds. It then opens ProgressBarActivity with the command, output path and source path
 * when durationSeconds is above zero, or shows a too-short message.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

class TrimSubmitListener implements DialogInterface.OnClickListener {
    final EditText input;
    final TrimNameClickListener clickListener;

    TrimSubmitListener(TrimNameClickListener trimNameClickListener, EditText editText) {
        this.clickListener = trimNameClickListener;
        this.input = editText;
    }

    public void onClick(final DialogInterface dialogInterface, int i) {
        // When an interstitial is ready, the trim starts after it is closed
        if (this.clickListener.activity.interstitialAd.isLoaded()) {
            this.clickListener.activity.interstitialAd.show();
            // The listener keeps the dialog so it can dismiss it once the ad is closed.
            this.clickListener.activity.interstitialAd.setAdListener(new TrimAdClosedListener(this, dialogInterface));
            return;
        }
        this.clickListener.activity.exoPlayer.release();
        this.clickListener.activity.outputName = this.input.getText().toString();
        // Seconds to milliseconds, e.g. a range of 0 to 30 gives 0 and 30000.
        this.clickListener.activity.trimVideo(this.clickListener.activity.rangeSeekBar.getSelectedMinValue().intValue() * 1000, this.clickListener.activity.rangeSeekBar.getSelectedMaxValue().intValue() * 1000, this.clickListener.activity.outputName);
        if (this.clickListener.activity.durationSeconds > 0) {
            Intent intent = new Intent(this.clickListener.activity, ProgressBarActivity.class);
            intent.putExtra("duration", this.clickListener.activity.durationSeconds);
            // CLEAR_TOP finishes any activities above a ProgressBarActivity already in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("type", "nonsticker");
            intent.putExtra("command", this.clickListener.activity.ffmpegArgs);
            intent.putExtra("destination", this.clickListener.activity.outputFile.getAbsolutePath());
            intent.putExtra("original_path", this.clickListener.activity.sourcePath);
            this.clickListener.activity.startActivity(intent);
            dialogInterface.dismiss();
            return;
        }
        // A duration of zero or less ends here without any processing.
        dialogInterface.dismiss();
        Toast.makeText(this.clickListener.activity.getApplicationContext(), "Video duration is too low to be processed.", Toast.LENGTH_LONG).show();
    }
}
