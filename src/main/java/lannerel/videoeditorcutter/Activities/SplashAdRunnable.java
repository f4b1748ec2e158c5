/*
 * Leaves the splash screen: it shows the interstitial if it is loaded, otherwise it goes straight
 * to VideoPickerActivity and finishes SplashActivity.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;

class SplashAdRunnable implements Runnable {
    final SplashActivity activity;

    SplashAdRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        if (this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
            // With the ad shown, moving on is left to the ad's listener once the ad closes.
            return;
        }
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), VideoPickerActivity.class));
        this.activity.finish();
    }
}
