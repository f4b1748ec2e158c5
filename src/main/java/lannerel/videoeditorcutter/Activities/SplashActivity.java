/*
 * Starts loading an interstitial, then after three seconds hands over to SplashAdRunnable;
 * SplashAdClosedListener reacts to the ad's events.
 */
package lannerel.videoeditorcutter.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import helper.media.util.AdExtrasFactory;
import lannerel.videoeditorcutter.R;

/**
 * Launcher: shows the logo while an interstitial loads, then goes on to the video picker.
 */
public class SplashActivity extends AppCompatActivity {
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, AdExtrasFactory.getExtras(this)).build());
        interstitialAd.setAdListener(new SplashAdClosedListener(this));
        // The Handler is tied to the main looper, so SplashAdRunnable runs on the UI thread 3000
        // ms later.
        new Handler().postDelayed(new SplashAdRunnable(this), 3000);
    }
}
