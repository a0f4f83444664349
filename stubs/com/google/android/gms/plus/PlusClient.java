// Stand-in for the sign-in service of Google Play services, which is not served here. No one can sign in:
// connecting always fails, and access is never revoked, as no one is signed in.
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;

/** The sign-in client. */
public class PlusClient {

    private final GooglePlayServicesClient.OnConnectionFailedListener failedListener;

    PlusClient(GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
        this.failedListener = failedListener;
    }

    public void clearDefaultAccount() {
    }

    /** Only a connected client can revoke access, and none is. */
    public void revokeAccessAndDisconnect(OnAccessRevokedListener listener) {
    }

    /** The service is missing, so the failure listener hears of it. */
    public void connect() {
        failedListener.onConnectionFailed(new ConnectionResult());
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    public void disconnect() {
    }

    /** Builds the sign-in client. */
    public static class Builder {

        private final GooglePlayServicesClient.OnConnectionFailedListener failedListener;

        public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
                GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
            this.failedListener = failedListener;
        }

        /** Sets the activity types the app writes. */
        public Builder setVisibleActivities(String... actions) {
            return this;
        }

        public PlusClient build() {
            return new PlusClient(failedListener);
        }
    }

    /** Called when access has been revoked. */
    public interface OnAccessRevokedListener {

        void onAccessRevoked(ConnectionResult result);
    }
}
