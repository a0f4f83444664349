package com.rallavia.oncecomunio.jugador.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import app.scraper.PlayerParser;

import com.rallavia.oncecomunio.comunidad.activity.ComunidadActivity;
import com.rallavia.oncecomunio.comunidad.model.UserComunidad;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Clase que descarga los datos de la comunidad mediante un AsyncTask
 * en segundo plano.
 * Una vez descargada la información de la comunidad, muestra dicha 
 * información en una nueva ventana.
 */
public class CommunityDownloadTask extends AsyncTask<String, Void, List<UserComunidad>> {
    
    /**
     * Diálogo de descarga de la comunidad.
     */
    private ProgressDialog progressDialog;
    /**
     * Contexto de la aplicación.
     */
    private Context context;

    /**
     * Crea una nueva instancia de la clase <code>CommunityDownloadTask</code>.
     * @param context  contexto desde el que es llamado
     */
    public CommunityDownloadTask(Context context) {
        this.context = context;
    }
    
    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Descargando datos de la comunidad...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar", 
                new CommunityCancelListener(this));
        progressDialog.show();
    }
    
    /**
     * Realiza la descarga de la información de la comunidad en segundo plano.
     * @param params  página de la que se obtiene el enlace a la comunidad
     * @return  lista con los usuarios (equipos) pertenecientes a la comunidad
     */
	@Override
	protected List<UserComunidad> doInBackground(String... params) {
		return fetchCommunity(params);
	}
    
    /**
     * Muestra la nueva información de la comunidad en una nueva ventana
     * (<code>ComunidadActivity</code>).
     * @param usuarios  lista de los usuarios (equipos) de la comunidad
     */
	@Override
    protected void onPostExecute(List<UserComunidad> usuarios) {
		// If the task was cancelled, onCancelled runs instead and no community window or toast
		// appears.
		showCommunity(usuarios);
    }
	
	/**
	 * Realiza la descarga de la información de la comunidad en segundo plano.
	 * @param params  página de la que se obtiene el enlace a la comunidad
	 * @return  lista con los usuarios (equipos) pertenecientes a la comunidad
	 */
	protected List<UserComunidad> fetchCommunity(String... params) {
		// Two page loads: the page in params[0] only supplies its last link, which is appended to
		// the site root to reach the page listing the community users.
		PlayerParser scraper = new PlayerParser(params[0]);
        String url = "http://www.comunio.es/" + scraper.getLastLinkHref();
        scraper = new PlayerParser(url);
        // The list starts empty, so a NullPointerException while reading users still returns a
        // list that showCommunity can size.
        List<UserComunidad> usuarios = new ArrayList<UserComunidad>();
        try {
            // Descarga de los usuarios de la comunidad
            usuarios = scraper.getCommunityUsers();
        } catch (NullPointerException npe) {
        }
        return usuarios;
	}
	
	/**
	 * Muestra los equipos pertenecientes a la comunidad en una nueva ventana
	 * (<code>ComunidadActivity</code>).
	 * @param usuarios  lista con los usuarios (equipos) pertenecientes a la comunidad
	 */
	protected void showCommunity(List<UserComunidad> usuarios) {
		// Dismiss only if still showing, because Back may already have closed the dialog.
		if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent intent = new Intent(context, ComunidadActivity.class);
        int i = 0;
        ListIterator<UserComunidad> iter = usuarios.listIterator();
        // Each user goes in its own extra keyed "usuario0", "usuario1" and so on, with the count
        // in "n". For example, three users give usuario0 to usuario2 and n = 3. ComunidadActivity
        // must read them with the same keys.
        if (usuarios.size() > 0) {
            // Rellenamos la información de todos los usuarios
            while (iter.hasNext()) {
                intent.putExtra("usuario" + i, iter.next());
                i++;
            }
            intent.putExtra("n", i);
            context.startActivity(intent);
        }
        else
            Toast.makeText(context, 
                    "Error: No se pudieron descargar los datos de la comunidad.", 
                    Toast.LENGTH_SHORT).show();
	}

}
