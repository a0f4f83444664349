package com.rallavia.oncecomunio;

import android.content.DialogInterface;

/**
 * Listener para el caso de que se pulse cancelar durante la descarga de datos del jugador del mercado
 */
class CancelDownloadListener implements DialogInterface.OnClickListener {
	
	final PlayerInfoTask task;
	
	CancelDownloadListener(PlayerInfoTask task){
		this.task = task;
	}

	// si se pulsa el botón Cancelar, se cierra el ProgressDialog y se cancela el hilo
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // cancel(true) may interrupt the background thread, and onPostExecute is then skipped, so
        // no player screen opens.
        task.cancel(true);
    }

}
