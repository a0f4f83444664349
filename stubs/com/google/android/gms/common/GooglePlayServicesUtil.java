// Stand-in for the sign-in service of Google Play services, which is not served here. No one can sign in:
// the service is missing on this device.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/** Checks for the service. */
public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    /** The availability code: SUCCESS when the service is there, here always SERVICE_MISSING. */
    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }

    /** Whether the user can fix the code by installing the service; nothing can install it here. */
    public static boolean isUserRecoverableError(int errorCode) {
        return false;
    }

    /** A dialog that tells the user the service is missing. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("Servicio no disponible.").create();
    }
}
