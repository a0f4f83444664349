/*
 * Opens the details of a tapped player in a points lineup. It takes the player at the tapped
 * position from the adapter and starts PlayerDownloadTask with that player's name.
 */
package com.rallavia.oncecomunio.puntos.jugadores;

import android.view.View;

import com.rallavia.oncecomunio.jugador.adapter.JugadorItemClickListenerInterface;
import com.rallavia.oncecomunio.jugador.model.Jugador;
import com.rallavia.oncecomunio.jugador.task.PlayerDownloadTask;
import com.rallavia.oncecomunio.jugador.secondary.adapter.SecondaryJugadorAdapter;

class PuntosPlayerClickListener implements JugadorItemClickListenerInterface {
	final JugadoresFragment fragment;
	final SecondaryJugadorAdapter adapter;

	PuntosPlayerClickListener(JugadoresFragment fragment, SecondaryJugadorAdapter adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(View view, int posicion) {
		Jugador playerClicked = this.adapter.getJugador(posicion);

		// The fragment's activity serves as the task's context, and only the player's name is
		// passed to the download.
		new PlayerDownloadTask(this.fragment.getActivity()).execute(new String[] {playerClicked.getNombre()});
	}
}
