/*
 * Downloads a squad off the main thread and hands it to JugadorPartition. doInBackground parses
 * the page at the URL given as the first argument with PlayerParser, adds ratings through
 * PlayerQueries.loadPlayerRatings and stores the list in activity.jugadores; its return value is
 * always null. onPostExecute then dismisses the progress dialog and, if the list is non-empty,
 * builds a partition and passes it to the activity.
 */
package com.rallavia.oncecomunio;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import app.players.PlayerQueries;
import app.scraper.PlayerParser;

import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.List;

class SquadDownloadTask extends AsyncTask {

    final PuntosComActivity activity;
    private final ProgressDialog progressDialog;

    SquadDownloadTask(PuntosComActivity activity){
        super();
        this.activity = activity;
        this.progressDialog = new ProgressDialog(activity);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadSquad((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showSquad((Void)result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage("Descargando plantilla...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar", new CancelSquadDownloadListener(this));
        progressDialog.show();
    }

    protected Void loadSquad(String... squadURL){
        List<Jugador> jugadores = new PlayerParser(squadURL[0]).getPlayers();
        activity.jugadores = PlayerQueries.loadPlayerRatings(jugadores);
        return null;
    }

    protected void showSquad(Void input){
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }

        // With an empty list no partition is built, so the total and the player lists stay as they
        // were.
        if (!activity.jugadores.isEmpty()) {
            JugadorPartition partition = new JugadorPartition(activity, activity.jugadores);
            activity.setPartition(partition);
        }
    }
}
