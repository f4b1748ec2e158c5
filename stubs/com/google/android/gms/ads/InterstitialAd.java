// Stand-in for Google Mobile Ads' InterstitialAd: no ad service, so an ad is never loaded
// unless a test says so, and the no-ad branches run.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Nothing is fetched; the ad stays unloaded.
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Never calls onAdClosed, which the real ad does when the user closes it.
        loaded = false;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    // Only tests call this, to say an ad has loaded.
    public void setLoadedForTest(boolean loaded) {
        this.loaded = loaded;
    }
}
