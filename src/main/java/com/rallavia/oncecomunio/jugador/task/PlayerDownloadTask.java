package com.rallavia.oncecomunio.jugador.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.widget.Toast;

import app.players.PlayerQueries;

import com.rallavia.oncecomunio.jugador.activity.VerJugadorActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;

/**
 * Clase que descarga la información del jugador mediante un AsyncTask.
 * Una vez descargada, muestra una nueva ventana con dicha información.
 */
public class PlayerDownloadTask extends AsyncTask<String, Void, Jugador> {

    /**
     * Diálogo de descarga del jugador.
     */
    private ProgressDialog progressDialog;
    /**
     * Contexto de la aplicación.
     */
    private Context context;

    /**
     * Crea una nueva instancia de la clase <code>PlayerDownloadTask</code>.
     * @param context  contexto desde el que es llamado
     */
    public PlayerDownloadTask(Context context) {
        this.context = context;
    }
    
    @Override
    protected void onPreExecute() {
        // The dialog is created on the UI thread before doInBackground runs. showPlayer relies on
        // it existing.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Descargando información del jugador...");
        // A touch outside does not close it, but Back and the "Cancelar" button do. Only the
        // button also cancels the task.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar",
                new PlayerCancelListener(this));
        progressDialog.show();
    }
    
    /**
     * Realiza la descarga de los datos del jugador en segundo plano.
     * @param params  nombre del jugador a descargar
     * @return  el jugador descargado, o <code>null</code> si no se
     *          pudo descargar
     */
	@Override
	protected Jugador doInBackground(String... params) {
		return fetchPlayer(params);
	}
    
    /**
     * Tras realizar la descarga del jugador, se muestra una nueva ventana
     * (<code>VerJugadorActivity</code>) con dicha información.
     * @param jugador  el jugador descargado, o <code>null</code> si no se
     *                 pudo descargar
     */
	@Override
    protected void onPostExecute(Jugador jugador) {
		// After cancel(true), AsyncTask calls onCancelled instead of this method, so no window or
		// toast appears.
		showPlayer(jugador);
    }
	
	/**
	 * Realiza la descarga del jugador en segundo plano.
	 * @param params  nombre del jugador
	 * @return  el jugador descargado, o <code>null</code> si no se
     *          pudo descargar
	 */
	protected Jugador fetchPlayer(String... params) {
		// params[0] is the player name and must be present. A NullPointerException while loading
		// leaves null, which showPlayer reports with a toast.
		Jugador jugador = null;
		try {
		    // Carga del jugador
		    jugador = PlayerQueries.loadPlayer(params[0]);
		} catch (NullPointerException npe) {
		}
		return jugador;
	}
	
	/**
	 * Muestra una nueva ventana (<code>VerJugadorActivity</code>) con la 
	 * información del jugador descargado.
	 * @param jugador  jugador descargado, o <code>null</code> si no se
	 *                 pudo descargar
	 */
	protected void showPlayer(Jugador jugador) {
		// Dismiss only if still showing, because Back may already have closed the dialog.
		if (progressDialog.isShowing()) {
		    progressDialog.dismiss();
		}
		Intent intent = new Intent(context, VerJugadorActivity.class);
		// The activity is started only with a non-null player, as VerJugadorActivity uses the
		// extra unchecked.
		if (jugador != null) {
		    intent.putExtra("JUGADOR", (Parcelable) jugador);
		    context.startActivity(intent);
		}
		else
		    Toast.makeText(context, 
		            "Error: No se pudo descargar la información del jugador.", 
		            Toast.LENGTH_SHORT).show();
	}
    
}
