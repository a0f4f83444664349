// Stand-in for the sign-in service of Google Play services, which is not served here. No one can sign in:
// this result says why a connection failed.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

/** Result of a connection. */
public class ConnectionResult {

    /** The code of a device with the service. */
    public static final int SUCCESS = 0;

    /** The code of a device without the service. */
    public static final int SERVICE_MISSING = 1;

    /** Whether a resolution can fix it; a missing service has none here. */
    public boolean hasResolution() {
        return false;
    }

    /** Starts the resolution; with none there is nothing to start. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }
}
