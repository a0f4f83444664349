/*
 * Downloads a squad page in the background and shows its players as a lineup on the owning
 * activity. onPreExecute shows a progress dialog whose Cancel button is wired to
 * CancelDownloadListener. doInBackground parses the page, loads ratings for the parsed players and
 * writes the result straight into the activity's jugadores field. onPostExecute then closes the
 * dialog and, if any players were found, sorts them, builds the lineup and displays it with the
 * share button hidden.
 */
package com.rallavia.oncecomunio.puntos.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.rallavia.oncecomunio.alineacion.model.AlineacionMiOnce;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.Collections;
import java.util.List;

import app.players.PlayerQueries;
import app.scraper.PlayerParser;

class PlantillaDownloadTask extends AsyncTask<String, Integer, Void> {
	final PuntosActivity activity;
	private final ProgressDialog progressDialog;

	PlantillaDownloadTask(PuntosActivity activity) {
		this.activity = activity;
		this.progressDialog = new ProgressDialog(activity);
	}

	@Override
	protected void onPreExecute() {
		progressDialog.setMessage("Descargando plantilla...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(true);
		progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar", new CancelDownloadListener(this));
		this.progressDialog.show();
	}

	@Override
	protected Void doInBackground(String... urls) {
		// Only the first argument is used; any further URLs are ignored.
		String url = urls[0];

		List<Jugador> plantilla = new PlayerParser(url).getPlayers();
		this.activity.jugadores = PlayerQueries.loadPlayerRatings(plantilla);

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		finishDownload(result);
	}

	protected void finishDownload(Void result) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		if (!activity.jugadores.isEmpty()) {
			// Sorting by the players' natural order and then reversing it leaves the list in
			// descending order.
			Collections.sort(activity.jugadores);
			Collections.reverse(activity.jugadores);
			activity.alineacion = new AlineacionMiOnce(activity.jugadores);
			activity.showAlineacion(activity.alineacion, false);
		}
	}
}
