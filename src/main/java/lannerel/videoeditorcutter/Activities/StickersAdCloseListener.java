/*
 * After the picker's interstitial ad closes, this requests the next interstitial and opens
 * StickersActivity with the picked video's uri. Unlike the merge path, the ad helper is not paused
 * and no new-task flag is set.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import helper.media.util.AdExtrasFactory;

class StickersAdCloseListener extends AdListener {
    final VideoPickerActivity activity;

    StickersAdCloseListener(VideoPickerActivity activity) {
        this.activity = activity;

    }
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, AdExtrasFactory.getExtras(activity))
                .build();
        activity.interstitialAd.loadAd(adRequest);
        Intent intent = new Intent(activity, StickersActivity.class);
        intent.putExtra("uri", activity.videoUri.toString());
        activity.startActivity(intent);
    }
}
