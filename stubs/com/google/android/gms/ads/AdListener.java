// Stand-in for Google Mobile Ads' AdListener: only the ad-closed callback.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
