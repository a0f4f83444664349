// Stand-in for the ad service of Google Play services, which is not served here. It serves no ads.
package com.google.android.gms.ads;

/** Ad events. */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
