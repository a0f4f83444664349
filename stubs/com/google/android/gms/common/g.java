// Stand-in for the sign-in service of Google Play services, which is not served here. No one can sign in:
// the service is missing on this device.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/** Checks for the service. */
public final class g {

    private g() {
    }

    /** The availability code: 0 when the service is there, here always SERVICE_MISSING. */
    public static int a(Context context) {
        return a_2.SERVICE_MISSING;
    }

    /** Whether the user can fix the code by installing the service; nothing can install it here. */
    public static boolean b(int errorCode) {
        return false;
    }

    /** A dialog that tells the user the service is missing. */
    public static Dialog a(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("Servicio no disponible.").create();
    }
}
