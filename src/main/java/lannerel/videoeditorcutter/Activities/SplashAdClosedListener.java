/*
 * When the splash interstitial ad is closed, starts VideoPickerActivity and finishes
 * SplashActivity, so Back does not return to the splash.
 */
package lannerel.videoeditorcutter.Activities;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class SplashAdClosedListener extends AdListener {
    final SplashActivity activity;

    SplashAdClosedListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), VideoPickerActivity.class));
        this.activity.finish();
    }
}
