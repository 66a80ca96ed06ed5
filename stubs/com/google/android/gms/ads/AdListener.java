// Stand-in for the ad service's AdListener (Google Mobile Ads, not served by any registry here).
package com.google.android.gms.ads;

/**
 * Told by AdView and InterstitialAd when their ad has loaded.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
