// Stand-in for the sign-in service of Google Play services, which is not served here. No one can sign in:
// the client it builds never connects.
package com.google.android.gms.plus;

import android.content.Context;

/** Builds the sign-in client. */
public class c_2 {

    private final com.google.android.gms.common.d_2 failedListener;

    public c_2(Context context, com.google.android.gms.common.c_2 callbacks,
            com.google.android.gms.common.d_2 failedListener) {
        this.failedListener = failedListener;
    }

    /** Sets the activity types the app writes. */
    public c_2 a(String... actions) {
        return this;
    }

    public a_2 a() {
        return new a_2(failedListener);
    }
}
