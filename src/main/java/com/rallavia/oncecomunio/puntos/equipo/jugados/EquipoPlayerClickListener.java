/*
 * Opens the details of a tapped player in a team list. It looks up the player at the tapped
 * position in the adapter and starts PlayerDownloadTask with that player's name, using the
 * fragment's activity as context.
 */
package com.rallavia.oncecomunio.puntos.equipo.jugados;

import android.view.View;

import com.rallavia.oncecomunio.jugador.adapter.JugadorItemClickListenerInterface;
import com.rallavia.oncecomunio.jugador.model.Jugador;
import com.rallavia.oncecomunio.jugador.task.PlayerDownloadTask;
import com.rallavia.oncecomunio.jugador.secondary.adapter.SecondaryJugadorAdapter;

class EquipoPlayerClickListener implements JugadorItemClickListenerInterface {
	final EquipoJugadoresFragment fragment;
	final SecondaryJugadorAdapter adapter;

	EquipoPlayerClickListener(EquipoJugadoresFragment fragment, SecondaryJugadorAdapter adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(View view, int posicion) {
		Jugador playerClicked = this.adapter.getJugador(posicion);

		// The player's name is the only value handed to the download; the view and the rest of the
		// player are not passed on.
		new PlayerDownloadTask(this.fragment.getActivity()).execute(new String[] {playerClicked.getNombre()});

	}
}
