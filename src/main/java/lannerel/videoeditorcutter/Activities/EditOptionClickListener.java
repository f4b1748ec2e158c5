/*
 * Acts on the picker's edit-option list: item 0 opens SideBySideActivity and item 1 opens
 * MergeActivity, both with the picked video's uri. When an interstitial ad is loaded, it is shown
 * first and the launch is left to its close listener. Otherwise ads are paused, the next
 * interstitial is requested and the screen starts at once.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import helper.media.util.AdExtrasFactory;

class EditOptionClickListener implements MaterialDialog.ListCallbackSingleChoice {
    final VideoPickerActivity activity;

    EditOptionClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence itemText) {
        // Any position other than 0 or 1 does nothing but still returns true.
        if (position == 0) {
            if (activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
                // The close listener reloads the ad and starts the screen, so nothing is launched
                // here while the ad is up.
                activity.interstitialAd.setAdListener(new SideBySideAdCloseListener(this));
            } else {
                activity.adHelper.pause();
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, AdExtrasFactory.getExtras(activity))
                        .build();
                activity.interstitialAd.loadAd(adRequest);
                Intent intent = new Intent(activity, SideBySideActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("uri", activity.videoUri.toString());
                activity.startActivity(intent);
            }
        }

        if (position == 1) {
            if (activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
                activity.interstitialAd.setAdListener(new MergeAdCloseListener(this));
            } else {
                activity.adHelper.pause();
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, AdExtrasFactory.getExtras(activity))
                        .build();
                activity.interstitialAd.loadAd(adRequest);
                Intent intent = new Intent(activity, MergeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("uri", activity.videoUri.toString());
                activity.startActivity(intent);

            }
        }
        // Returning true accepts the selection in the single-choice dialog.
        return true;

    }
}
