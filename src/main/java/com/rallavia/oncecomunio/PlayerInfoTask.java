package com.rallavia.oncecomunio;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.widget.Toast;

import com.rallavia.oncecomunio.jugador.activity.VerJugadorActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import app.players.PlayerQueries;

/**
 * Hilo de descarga para datos de jugador.
 * Esta clase se usa en {@link MercadoActivity} para descargar y mostrar los datos de un jugador
 * seleccionado
 * @see MercadoActivity
 */
class PlayerInfoTask extends AsyncTask<String, String, Jugador>{
	
	final MercadoActivity mercadoActivity;
	
	 /**
	  * Shown before the download starts, then dismissed in openPlayer or by the Cancel button.
	  */
	 private final ProgressDialog progressDialog;
	
	PlayerInfoTask(MercadoActivity activity){
		this.mercadoActivity = activity;
		this.progressDialog = new ProgressDialog(mercadoActivity);
	}

	@Override
	protected Jugador doInBackground(String... params) {
		return downloadPlayer(params);
	}
	
	@Override
	protected void onPostExecute(Jugador player) {		
		// After cancel(true), AsyncTask calls onCancelled instead of this method, so no player
		// screen opens.
		openPlayer(player);
	}

	@Override
	protected void onPreExecute() {
		this.progressDialog.setMessage("Descargando información del jugador...");
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(true);
        // Only the Cancel button cancels the task. Back closes the dialog but the download keeps
        // running.
        this.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar", new CancelDownloadListener(this));
        this.progressDialog.show();
	}	
	
	/**
	 * Método de descarga de jugadores
	 * @param name nombre del jugador
	 * @return Jugador descargado
	 */
	protected Jugador downloadPlayer(String... name) {
		// Only the first name is used. A NullPointerException during the query yields null, which
		// openPlayer reports with a toast.
		Jugador player = null;
		try {
			player = PlayerQueries.loadPlayer(name[0]);
		} catch (NullPointerException e) {}
		return player;
	}  

	/**
	 *  Muestra los datos del jugador seleccionado en modo detalle
	 * @param jugador	Jugador a mostrar
	 */
	protected void openPlayer(Jugador jugador){
		// si la descarga pudo haberse demorado, se cierra la barra de progreso si está abierta
        if(this.progressDialog.isShowing()) this.progressDialog.dismiss();
        // se llama a la actividad VerJugadorActivity para mostrar los datos
        Intent intent = new Intent(mercadoActivity, VerJugadorActivity.class);
		// A null player never reaches VerJugadorActivity; the user sees an error toast instead.
		if (jugador != null) {
			intent.putExtra("JUGADOR", (Parcelable) jugador);
			mercadoActivity.startActivity(intent);
		} else {
			Toast.makeText(mercadoActivity.getApplicationContext(), "Error: No se pudo descargar la información del jugador." , Toast.LENGTH_SHORT).show();
		}
	}
}
