package com.rallavia.oncecomunio.puntos.jugadores;

import android.content.Intent;
import android.view.View;

import com.rallavia.oncecomunio.jugador.model.Jugador;

/**
 * Comparte como texto los puntos que muestra la página de titulares: el total y los de cada
 * jugador.
 */
class ShareButtonListener implements View.OnClickListener {
	final JugadoresFragment fragment;

	ShareButtonListener(JugadoresFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		StringBuilder text = new StringBuilder("Mis puntos de la jornada: " + fragment.totalPuntos);
		for (Jugador jugador : fragment.jugadores) {
			text.append("\n").append(jugador.getNombre()).append(": ").append(jugador.getPuntos());
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text.toString());
		fragment.startActivity(intent);
	}
}
