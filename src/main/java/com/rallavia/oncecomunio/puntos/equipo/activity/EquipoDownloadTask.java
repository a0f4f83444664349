package com.rallavia.oncecomunio.puntos.equipo.activity;

import android.os.AsyncTask;

import com.rallavia.oncecomunio.alineacion.model.Alineacion;

import app.players.PlayerQueries;

/**
 * Carga en segundo plano los jugadores de un equipo y los separa en los que han jugado y los que
 * no.
 */
class EquipoDownloadTask extends AsyncTask<String, Void, Alineacion> {
	final PuntosEquipoActivity activity;

	EquipoDownloadTask(PuntosEquipoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Alineacion doInBackground(String... equipo) {
		return new Alineacion(PlayerQueries.loadPlayersByTeam(equipo[0]));
	}

	@Override
	protected void onPostExecute(Alineacion alineacion) {
		activity.showEquipo(alineacion);
	}
}
