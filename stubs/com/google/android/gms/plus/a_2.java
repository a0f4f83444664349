// Stand-in for the sign-in service of Google Play services, which is not served here. No one can sign in:
// connecting always fails.
package com.google.android.gms.plus;

/** The sign-in client: b() connects, e() disconnects, c() and d() tell whether it is connected or connecting. */
public class a_2 {

    private final com.google.android.gms.common.d_2 failedListener;

    a_2(com.google.android.gms.common.d_2 failedListener) {
        this.failedListener = failedListener;
    }

    /** Clears the default account. */
    public void a() {
    }

    /** Revokes access; only a connected client can, and none is. */
    public void a(d_2 listener) {
    }

    /** Connects: the service is missing, so the failure listener hears of it. */
    public void b() {
        failedListener.b(new com.google.android.gms.common.a_2());
    }

    public boolean c() {
        return false;
    }

    public boolean d() {
        return false;
    }

    public void e() {
    }
}
