// Stand-in for the analytics service of Google Play services, which is not served here. It sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

/** Analytics entry point: getInstance(Context) gives the instance, newTracker(xmlResource) a tracker. */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(int xmlResource) {
        return new Tracker();
    }
}
