// Stand-in for the sign-in service of Google Play services, which is not served here. No one can sign in:
// its callbacks are never called with a connection, and every connection ends in onConnectionFailed.
package com.google.android.gms.common;

import android.os.Bundle;

/** The listeners of a client of the service. */
public interface GooglePlayServicesClient {

    interface ConnectionCallbacks {

        void onConnected(Bundle connectionHint);

        void onDisconnected();
    }

    interface OnConnectionFailedListener {

        void onConnectionFailed(ConnectionResult result);
    }
}
