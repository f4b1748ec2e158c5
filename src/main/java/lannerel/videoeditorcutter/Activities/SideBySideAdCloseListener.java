package lannerel.videoeditorcutter.Activities;

import android.content.Intent;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import helper.media.util.AdExtrasFactory;

/**
 * Listener attached when the side-by-side option shows an interstitial; once the ad closes it
 * reloads the ad and opens the side-by-side screen.
 */
class SideBySideAdCloseListener extends AdListener {
    final EditOptionClickListener parent;

    SideBySideAdCloseListener(EditOptionClickListener parent) {
        this.parent = parent;

    }
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // The next ad is requested before navigating, so a later option can find a loaded
        // interstitial.
        parent.activity.adHelper.pause();
        // The network extras come from AdExtrasFactory, the same as in SpeedActivity's first
        // request.
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, AdExtrasFactory.getExtras(parent.activity))
                .build();
        // loadAd returns at once and the load goes on in the background, so the screen change
        // below is not delayed.
        parent.activity.interstitialAd.loadAd(adRequest);

        Intent intent = new Intent(parent.activity, SideBySideActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chosen video travels as a string extra; SideBySideActivity reads it back under the
        // key "uri".
        intent.putExtra("uri", parent.activity.videoUri.toString());
        // The screen opens only once the ad has closed.
        parent.activity.startActivity(intent);

    }
}
