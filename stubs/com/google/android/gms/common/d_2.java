// Stand-in for the sign-in service of Google Play services, which is not served here. No one can sign in:
// every connection ends in this callback.
package com.google.android.gms.common;

/** Called when a connection fails. */
public interface d_2 {

    void b(a_2 result);
}
