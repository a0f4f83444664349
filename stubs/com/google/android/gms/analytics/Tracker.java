// Stand-in for the analytics service of Google Play services, which is not served here. It sends nothing.
package com.google.android.gms.analytics;

/** Tracker; the app turns one of its options on with c(true), which does nothing here. */
public class Tracker {

    public void c(boolean enabled) {
    }
}
