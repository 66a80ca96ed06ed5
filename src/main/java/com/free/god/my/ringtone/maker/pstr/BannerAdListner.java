/*
 * Forwards a banner's load event to the given Handler as an empty message, whatever thread calls
 * onAdLoaded.
 */
package com.free.god.my.ringtone.maker.pstr;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Banner listener of every screen: once the banner has loaded, it sends message 121 to the
 * screen's handler, which makes the ad bar visible.
 */
public class BannerAdListner extends AdListener {
    private Context mContext;
    private Handler handler;

    public BannerAdListner(Context context, Handler handler) {
        mContext = context;
        this.handler = handler;
    }

    @Override
    public void onAdLoaded() {
        // The handler gets the message on its own looper's thread, not on the caller's thread.
        handler.sendEmptyMessage(121);
    }
}
