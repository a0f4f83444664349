/*
 * Opens VerCampoAlineacionActivity for the fragment's line-up, passing the player list under
 * "JUGADOR" and the average under "media".
 */
package com.rallavia.oncecomunio.alineacion.pager;

import android.content.Intent;
import android.view.View;

import com.rallavia.oncecomunio.VerCampoAlineacionActivity;

import java.io.Serializable;

class CampoButtonListener implements View.OnClickListener {

    final AlineacionFragment fragment;
    CampoButtonListener(AlineacionFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), VerCampoAlineacionActivity.class);
        // The list travels as a Serializable extra, so its list class and each Jugador in it must
        // be serializable.
        intent.putExtra("JUGADOR", (Serializable)fragment.jugadores);
        intent.putExtra("media", fragment.media);
        fragment.startActivity(intent);
    }
}
