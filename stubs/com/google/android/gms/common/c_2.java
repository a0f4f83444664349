// Stand-in for the sign-in service of Google Play services, which is not served here. No one can sign in:
// its callbacks are never called with a connection.
package com.google.android.gms.common;

import android.os.Bundle;

/** Connection callbacks: a(Bundle) when connected, c() when disconnected. */
public interface c_2 {

    void a(Bundle connectionHint);

    void c();
}
