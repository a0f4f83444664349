/*
 * Fills in round points and player counts for each user of ComunidadActivity. onPreExecute, on the
 * UI thread, switches the adapter to detail mode and disables the button. doInBackground calls
 * fetchTotals for each user and publishes progress after each one. onPostExecute hides the spinner
 * and re-enables the button.
 */
package com.rallavia.oncecomunio.comunidad.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.comunidad.model.UserComunidad;

import java.util.ListIterator;

class CargarPuntosTask extends AsyncTask<Void, Void, Void> {
	
	final ComunidadActivity comunidadActivity;
	
	ProgressBar progressBar;
	Button calcularButton;
	
	CargarPuntosTask(ComunidadActivity activity) {
		comunidadActivity = activity;
		// The views are looked up here, on the UI thread where the click creates the task, and are
		// reused in the UI callbacks.
		progressBar = (ProgressBar)comunidadActivity.findViewById(R.id.progressBarCargando);
		calcularButton = (Button)comunidadActivity.findViewById(R.id.calcular);
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		
		ListIterator<UserComunidad> j = comunidadActivity.comunidades.listIterator();
		
		while(j.hasNext()) {
			
			UserComunidad userComunidad = j.next();
			
			int[] lista = comunidadActivity.fetchTotals(userComunidad.getUrl());
			
			// lista[0] is the summed points and lista[1] the number of players whose team played.
			// setLoaded makes the adapter show these numbers instead of a spinner for this row.
			userComunidad.setJornada(lista[0]);
			userComunidad.setJugadores(lista[1]);
			userComunidad.setLoaded(true);
			j.set(userComunidad);
			publishProgress();
		}
		
		return null;
	}

	@Override
	protected void onProgressUpdate(Void... progress) {
		//Gestión del progreso
		comunidadActivity.adapter.notifyDataSetChanged();
	}

	@Override
	protected void onPostExecute(Void result) {
		finishLoading(result);
	}

	@Override
	protected void onPreExecute() {
		comunidadActivity.loading = true;
		comunidadActivity.adapter.setShowDetails(true);
		progressBar.setVisibility(View.VISIBLE);	
		comunidadActivity.jornadaTitle.setVisibility(View.VISIBLE);
		comunidadActivity.jugadoresTitle.setVisibility(View.VISIBLE);
		calcularButton.setEnabled(false);
	}
	
	protected void finishLoading(Void result) {
		progressBar.setVisibility(View.GONE);
		calcularButton.setEnabled(true);
	}
	
}
