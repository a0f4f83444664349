// Stand-in for the sign-in service of Google Play services, which is not served here. No one can sign in:
// this result says why a connection failed.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

/** Result of a failed connection. */
public class a_2 {

    /** The code of a device without the service. */
    public static final int SERVICE_MISSING = 1;

    /** Whether a resolution can fix it; a missing service has none here. */
    public boolean b() {
        return false;
    }

    /** Starts the resolution; with none there is nothing to start. */
    public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }
}
