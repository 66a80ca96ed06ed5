/*
 * Extends AdListener with callbacks that all do nothing and stores the given context, so
 * subclasses such as CreateToneActivity's interstitial listener override only what they need.
 */
package com.free.god.my.ringtone.maker.pstr;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class FullAdListener extends AdListener {
    private Context mContext;

    public FullAdListener(Context context) {
        mContext = context;
    }

    public void onAdLoaded() {

    }

    public void onAdFailedToLoad(int reason) {
        switch (reason) {
            default:
                break;
        }
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
