package com.rallavia.oncecomunio.jugador.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import app.players.PlayerQueries;

import com.rallavia.oncecomunio.alineacion.activity.AlineacionActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Clase que descarga, mediante un AsyncTask, el 11 ideal,
 * mostrándolo posteriormente en una nueva ventana.
 */
public class IdealTeamDownloadTask extends AsyncTask<String, Void, List<Jugador>> {
    
    /**
     * Diálogo de descarga del 11 ideal.
     */
    private ProgressDialog progressDialog;
    /**
     * Contexto de la aplicación.
     */
    private Context context;

    /**
     * Crea una nueva instancia de la clase <code>IdealTeamDownloadTask</code>.
     * @param context  contexto desde el que es llamado
     */
    public IdealTeamDownloadTask(Context context) {
        this.context = context;
    }
    
    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Descargando 11 ideal...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar", 
                new IdealTeamCancelListener(this));
        progressDialog.show();
    }
    
    /**
     * Realiza la descarga del 11 ideal en segundo plano.
     * @param params  no se utilizan
     * @return  lista con el 11 ideal
     */
    @Override
    protected List<Jugador> doInBackground(String... params) {
        // params are ignored, so the task can be executed with no arguments.
        return fetchIdealTeam(params);
    }
    
    /**
     * Tras realizar la descarga del 11 ideal, se muestra una nueva ventana
     * (<code>AlineacionActivity</code>) con dicha información.
     * @param ideal  once ideal descargado
     */
    @Override
    protected void onPostExecute(List<Jugador> ideal) {
        // If the task was cancelled, onCancelled runs instead and nothing is shown.
        showIdealTeam(ideal);
    }
    
    /**
     * Realiza la descarga en segundo plano del 11 ideal.
     * @param params  no se utilizan
     * @return  lista con el 11 ideal
     */
    protected List<Jugador> fetchIdealTeam(String... params) {
        // The top players are loaded first and then passed in to load their ratings. A
        // NullPointerException in either step leaves this empty list.
        List<Jugador> ideal = new ArrayList<Jugador>();
        try {
            // Descarga de la lista de jugadores a mostrar
            ideal = PlayerQueries.loadPlayerRatings(PlayerQueries.loadTopPlayers());
        } catch (NullPointerException npe) {
        }
        return ideal;
    }
    
    /**
     * Muestra el 11 ideal en una nueva ventana (<code>AlineacionActivity</code>).
     * @param ideal  once ideal descargado
     */
    protected void showIdealTeam(List<Jugador> ideal) {
        // Dismiss only if still showing, because Back may already have closed the dialog.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An empty list shows the error toast. A non-empty one is sent as a Serializable extra
        // under "JUGADOR" to AlineacionActivity.
        if (ideal.size() > 0) {
            Intent intent = new Intent(context, AlineacionActivity.class);
            intent.putExtra("JUGADOR", (Serializable) ideal);
            context.startActivity(intent);
        }
        else
            Toast.makeText(context, 
                    "Error: No se pudo descargar el 11 ideal.", 
                    Toast.LENGTH_SHORT).show();
    }
}
