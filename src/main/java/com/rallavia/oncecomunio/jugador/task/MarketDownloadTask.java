package com.rallavia.oncecomunio.jugador.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import app.players.PlayerQueries;
import app.scraper.PlayerParser;

import com.rallavia.oncecomunio.MercadoActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Clase que descarga los datos del mercado de fichajes.
 */
public class MarketDownloadTask extends AsyncTask<String, Void, List<Jugador>> {
    
    /**
     * Diálogo de descarga del mercado.
     */
    private ProgressDialog progressDialog;
    /**
     * Contexto de la aplicación.
     */
    private Context context;

    /**
     * Crea una nueva instancia de la clase <code>MarketDownloadTask</code>.
     * @param context  contexto desde el que es llamado
     */
    public MarketDownloadTask(Context context) {
        this.context = context;
    }
    
    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Descargando datos del mercado de fichajes...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar",
                new MarketCancelListener(this));
        progressDialog.show();
    }
    
    /**
     * Realiza la descarga de los datos de los jugadores del mercado de fichajes.
     * @param params  página de la que se obtiene el enlace al mercado
     * @return  la lista de jugadores del mercado de fichajes
     */
    @Override
    protected List<Jugador> doInBackground(String... params) {
        return fetchMarket(params);
    }
    
    /**
     * Tras realizar la descarga del mercado de fichajes, se muestra una nueva ventana
     * (<code>MercadoActivity</code>) con dicha información.
     * @param jugadores  la lista de jugadores a mostrar
     */
    @Override
    protected void onPostExecute(List<Jugador> jugadores) {
        // If the task was cancelled, onCancelled runs instead and no market window or toast
        // appears.
        showMarket(jugadores);
    }
    
    /**
     * Realiza la descarga de los jugadores del mercado en segundo plano.
     * @param params  página de la que se obtiene el enlace al mercado
     * @return  la lista de jugadores a mostrar
     */
    protected List<Jugador> fetchMarket(String... params) {
        // Two page loads: the page in params[0] only supplies its last link, which is appended to
        // the site root to reach the page whose player rows are parsed.
        PlayerParser scraper = new PlayerParser(params[0]);
        String url = "http://www.comunio.es/" + scraper.getLastLinkHref();
        scraper = new PlayerParser(url);
        // The list starts empty, so a NullPointerException while loading still returns a list that
        // showMarket can size. Only the loading step is guarded.
        List<Jugador> jugadores = new ArrayList<Jugador>();
        try {
            // Carga del mercado de fichajes
            jugadores = PlayerQueries.loadPlayerMarket(scraper.getPlayerRows());
        } catch (NullPointerException npe) {
        }
        return jugadores;
    }
    
    /**
     * Muestra una nueva ventana (<code>MercadoActivity</code>) con la información 
     * de los jugadores del mercado de fichajes.
     * @param jugadores  lista de jugadores a mostrar
     */
    protected void showMarket(List<Jugador> jugadores) {
        // Dismiss only if still showing, because Back may already have closed the dialog.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An empty list, from a failure or an empty market, shows the error toast instead. The
        // list is sent as a Serializable extra under "JUGADOR", so it must really be Serializable.
        if (jugadores.size() > 0) {
            Intent intent = new Intent(context, MercadoActivity.class);
            intent.putExtra("JUGADOR", (Serializable) jugadores);
            context.startActivity(intent);
        }
        else
            Toast.makeText(context, 
                    "Error: No se pudieron descargar los jugadores del mercado de fichajes.", 
                    Toast.LENGTH_SHORT).show();
    }
}
