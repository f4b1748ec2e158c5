/*
 * Finishes saving the speed-changed video after the interstitial ad is closed, with the same steps
 * SpeedNameSubmitListener takes when no ad is ready. It reads the name from the dialog's field at
 * close time, builds the source video path, releases the preview player and creates the output
 * file. It then starts ProgressBarActivity with the duration, speed, destination and source path.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

import helper.media.util.OutputPathBuilder;

class SpeedAdClosedListener extends AdListener {
    final DialogInterface dialog;
    final SpeedNameSubmitListener submitHandler;

    SpeedAdClosedListener(SpeedNameSubmitListener submitHandler, DialogInterface dialogInterface) {
        this.submitHandler = submitHandler;
        this.dialog = dialogInterface;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        SpeedActivity speed = this.submitHandler.owner.activity;
        speed.videoName = this.submitHandler.nameInput.getText().toString();
        speed.videoPath = OutputPathBuilder.getPath(speed, speed.videoUri);
        speed.player.release();
        // The output file is created before destinationFile is read for the destination extra.
        speed.createOutputFile(speed.videoName);
        Log.d("video_value", String.valueOf(speed.speed));
        Intent intent = new Intent(speed, ProgressBarActivity.class);
        intent.putExtra("duration", speed.duration);
        intent.putExtra("type", "speed");
        intent.putExtra("speed", speed.speed);
        // An existing ProgressBarActivity instance is reused and those above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("destination", speed.destinationFile.getAbsolutePath());
        intent.putExtra("path", speed.videoPath);
        speed.startActivity(intent);
        this.dialog.dismiss();
    }
}
