// Stand-in for the ad service of Google Play services, which is not served here. It serves no ads.
package com.google.android.gms.ads;

/** Banner sizes, in dp. */
public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
