/*
 * Handles Submit in the speed save dialog. If an interstitial ad is loaded, the ad is shown and
 * the save is left to SpeedAdClosedListener. Otherwise the save runs here: the name and source
 * path are stored, the preview player is released, the output file is created, a new ad is
 * requested and ProgressBarActivity is started with the job's extras.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import helper.media.util.AdExtrasFactory;
import helper.media.util.OutputPathBuilder;

class SpeedNameSubmitListener implements DialogInterface.OnClickListener {
    final EditText nameInput;
    final SpeedNameDialogClickListener owner;

    SpeedNameSubmitListener(SpeedNameDialogClickListener owner, EditText editText) {
        this.owner = owner;
        this.nameInput = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.owner.activity.interstitialAd.isLoaded()) {
            this.owner.activity.interstitialAd.show();
            // The return skips the direct save below; in this case the save happens in
            // SpeedAdClosedListener.onAdClosed instead.
            this.owner.activity.interstitialAd.setAdListener(new SpeedAdClosedListener(this, dialogInterface));
            return;
        }
        this.owner.activity.videoName = this.nameInput.getText().toString();
        SpeedActivity speed = this.owner.activity;
        speed.videoPath = OutputPathBuilder.getPath(speed, speed.videoUri);
        speed.player.release();
        // createOutputFile runs before destinationFile is read for the destination extra.
        speed.createOutputFile(speed.videoName);
        AdRequest build = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, AdExtrasFactory.getExtras(speed)).build();
        // A fresh ad is requested so that one may be loaded for the next Submit.
        speed.interstitialAd.loadAd(build);
        Intent intent = new Intent(speed, ProgressBarActivity.class);
        intent.putExtra("duration", speed.duration);
        intent.putExtra("type", "speed");
        intent.putExtra("speed", speed.speed);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("destination", speed.destinationFile.getAbsolutePath());
        intent.putExtra("path", speed.videoPath);
        speed.startActivity(intent);
        dialogInterface.dismiss();
    }
}
