// Stand-in for the ad service of Google Play services, which is not served here. It serves no ads.
package com.google.android.gms.ads;

/** An ad request, made with its Builder. */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
