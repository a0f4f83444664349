/*
 * Connects a PrimaryJugadorAdapter tap to a download. The adapter resolves the tapped index to a
 * Jugador, and only its name is handed to the jugador.task download, which runs with the
 * fragment's hosting activity as context.
 */
package com.rallavia.oncecomunio.alineacion.pager;

import android.view.View;

import com.rallavia.oncecomunio.jugador.adapter.JugadorItemClickListenerInterface;
import com.rallavia.oncecomunio.jugador.task.PlayerDownloadTask;
import com.rallavia.oncecomunio.jugador.primary.adapter.PrimaryJugadorAdapter;
import com.rallavia.oncecomunio.jugador.model.Jugador;

/**
 * Opens the details of a tapped player by starting a PlayerDownloadTask.
 */
class JugadorItemClickListener implements JugadorItemClickListenerInterface {

    final AlineacionFragment fragment;
    final PrimaryJugadorAdapter adapter;

    JugadorItemClickListener(AlineacionFragment fragment, PrimaryJugadorAdapter adapter){
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View v, int index) {
        Jugador selectedJugador = adapter.getJugador(index);
        // The player reaches the download only by name, passed as the first execute parameter.
        new PlayerDownloadTask(fragment.getActivity()).execute(new String[]{selectedJugador.getNombre()});
    }
}
