/*
 * Handles the points button by starting PuntosActivity with the current player list as a
 * Serializable extra under Jugador.ARG_NAME, the same key the lineup listener uses.
 */
package com.rallavia.oncecomunio.principal.activity;

import android.content.Intent;
import android.view.View;

import com.rallavia.oncecomunio.jugador.model.Jugador;
import com.rallavia.oncecomunio.puntos.activity.PuntosActivity;

import java.io.Serializable;

class PuntosClickListener implements View.OnClickListener {
    final PrincipalActivity activity;

    PuntosClickListener(PrincipalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PuntosActivity.class);
        intent.putExtra(Jugador.ARG_NAME, (Serializable) this.activity.players);
        activity.startActivity(intent);
    }
}
