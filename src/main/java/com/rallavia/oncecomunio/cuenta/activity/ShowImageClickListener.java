/*
 * Click handler that makes the account form's instructions image visible; it never hides the image
 * again.
 */
package com.rallavia.oncecomunio.cuenta.activity;

import android.view.View;
import android.widget.ImageView;

class ShowImageClickListener implements View.OnClickListener {
    final ImageView image;
    final CrearCuentaActivity activity;

    ShowImageClickListener(CrearCuentaActivity activity, ImageView image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        image.setVisibility(View.VISIBLE);
    }
}
