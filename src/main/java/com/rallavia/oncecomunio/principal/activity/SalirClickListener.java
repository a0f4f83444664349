/*
 * Handles the exit button by starting InicioActivity with CLEAR_TOP and NEW_TASK, which removes
 * the activities above an existing InicioActivity in the task, and then finishes this screen.
 */
package com.rallavia.oncecomunio.principal.activity;

import android.content.Intent;
import android.view.View;

import com.rallavia.oncecomunio.inicio.activity.InicioActivity;

class SalirClickListener implements View.OnClickListener {
    final PrincipalActivity activity;

    SalirClickListener(PrincipalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, InicioActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
