// Stand-in for the sign-in service of Google Play services, which is not served here. No one can sign in:
// the button only shows "+1".
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The +1 button. */
public class PlusOneButton extends Button {

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+1");
    }

    /** Sets the page the +1 is for. */
    public void initialize(String url, int requestCode) {
    }
}
