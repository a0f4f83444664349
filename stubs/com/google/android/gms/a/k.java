// Stand-in for the analytics service of Google Play services, which is not served here. It sends nothing.
package com.google.android.gms.a;

/** Tracker; c(boolean) turns automatic screen tracking on or off. */
public class k {

    public void c(boolean enabled) {
    }
}
