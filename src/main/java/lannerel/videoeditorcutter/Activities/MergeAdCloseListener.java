/*
 * Runs the merge path after the picker's interstitial ad is dismissed. It pauses the ad helper,
 * requests the next interstitial so one can be ready for a later choice, and opens MergeActivity
 * in a new task with the picked video's uri.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import helper.media.util.AdExtrasFactory;

class MergeAdCloseListener extends AdListener {
    final EditOptionClickListener parent;

    MergeAdCloseListener(EditOptionClickListener parent) {
        this.parent = parent;

    }
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        parent.activity.adHelper.pause();
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, AdExtrasFactory.getExtras(parent.activity))
                .build();
        parent.activity.interstitialAd.loadAd(adRequest);

        Intent intent = new Intent(parent.activity, MergeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("uri", parent.activity.videoUri.toString());
        parent.activity.startActivity(intent);

    }
}
