// Stand-in for the ad service of Google Play services, which is not served here. It serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

/** Full-screen ad. No ad ever loads here, so isLoaded() answers false and show() shows nothing. */
public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
