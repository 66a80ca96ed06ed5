// Stand-in for the ad service's AdSize (Google Mobile Ads, not served by any registry here).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
