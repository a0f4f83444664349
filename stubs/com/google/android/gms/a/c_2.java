// Stand-in for the analytics service of Google Play services, which is not served here. It sends nothing.
package com.google.android.gms.a;

import android.content.Context;

/** Analytics entry point: a(Context) gives the instance, a(xmlResource) a tracker. */
public class c_2 {

    private static c_2 instance;

    public static synchronized c_2 a(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public k a(int xmlResource) {
        return new k();
    }
}
