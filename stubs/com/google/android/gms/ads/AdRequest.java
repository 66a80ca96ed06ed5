// Stand-in for the ad service's AdRequest (Google Mobile Ads, not served by any registry here).
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
