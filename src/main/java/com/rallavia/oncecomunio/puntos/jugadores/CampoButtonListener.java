/*
 * Opens VerCampoPuntosActivity from a JugadoresFragment, passing the fragment's player list under
 * JUGADOR and its total points under totalPuntos.
 */
package com.rallavia.oncecomunio.puntos.jugadores;

import android.content.Intent;
import android.view.View;

import com.rallavia.oncecomunio.VerCampoPuntosActivity;

import java.io.Serializable;

class CampoButtonListener implements View.OnClickListener {
	final JugadoresFragment fragment;

	CampoButtonListener(JugadoresFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.fragment.getActivity(), VerCampoPuntosActivity.class);
		// The cast succeeds only if the list object is Serializable at runtime.
		intent.putExtra("JUGADOR", (Serializable) this.fragment.jugadores);
		intent.putExtra("totalPuntos", this.fragment.totalPuntos);
		this.fragment.startActivity(intent);
	}
}
