// Stand-in for the sign-in service of Google Play services, which is not served here. No one can sign in:
// the button only shows the words "Iniciar sesión".
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The sign-in button. */
public class SignInButton extends Button {

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Iniciar sesión");
    }
}
