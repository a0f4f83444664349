/*
 * Downloads one player's details by name off the main thread and opens VerJugadorActivity with the
 * result. onPreExecute shows a cancellable progress dialog, doInBackground passes the first
 * parameter to PlayerQueries.loadPlayer, and onPostExecute dismisses the dialog and either starts
 * the activity or shows an error toast when the result is null. Callers must pass the player name
 * as the first execute argument.
 */
package com.rallavia.oncecomunio;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.widget.Toast;

import app.players.PlayerQueries;

import com.rallavia.oncecomunio.jugador.activity.VerJugadorActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;

class PlayerDownloadTask extends AsyncTask {

    final PuntosComActivity activity;
    private final ProgressDialog progressDialog;

    PlayerDownloadTask(PuntosComActivity activity){
        super();
        this.activity = activity;
        this.progressDialog = new ProgressDialog(activity);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadPlayer((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        showPlayer((Jugador)result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage("Descargando información del jugador...");
        // Only the back key or the Cancelar button closes the dialog; the button also cancels this
        // task through CancelPlayerDownloadListener.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar", new CancelPlayerDownloadListener(this));
        progressDialog.show();
    }

    protected Jugador loadPlayer(String... playernames){
        Jugador jugador = null;
        try{
            jugador = PlayerQueries.loadPlayer(playernames[0]);
        }catch(NullPointerException e){}
        return jugador;
    }

    protected void showPlayer(Jugador jugador){
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }

        Intent intent = new Intent(activity, VerJugadorActivity.class);
        if(jugador != null){
            intent.putExtra("JUGADOR", (Parcelable) jugador);
            activity.startActivity(intent);
        }
        else{
            Toast.makeText(activity.getApplicationContext(), "Error: No se pudo descargar la información del jugador.", Toast.LENGTH_SHORT).show();
        }

    }
}
