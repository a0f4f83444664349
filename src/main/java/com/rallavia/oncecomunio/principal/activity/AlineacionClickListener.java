/*
 * Handles the lineup button by starting AlineacionActivity with the principal screen's current
 * player list as an extra under Jugador.ARG_NAME.
 */
package com.rallavia.oncecomunio.principal.activity;

import android.content.Intent;
import android.view.View;

import com.rallavia.oncecomunio.alineacion.activity.AlineacionActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.io.Serializable;

class AlineacionClickListener implements View.OnClickListener {
    final PrincipalActivity activity;

    AlineacionClickListener(PrincipalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AlineacionActivity.class);
        // The cast succeeds only if the list object is Serializable; the field starts as an
        // ArrayList, and Jugador implements Serializable.
        intent.putExtra(Jugador.ARG_NAME, (Serializable) activity.players);
        activity.startActivity(intent);
    }
}
