// Stand-in for the sign-in service of Google Play services, which is not served here. No one can sign in:
// access is never revoked, as no one is signed in.
package com.google.android.gms.plus;

/** Called when access has been revoked. */
public interface d_2 {

    void a(com.google.android.gms.common.a_2 result);
}
