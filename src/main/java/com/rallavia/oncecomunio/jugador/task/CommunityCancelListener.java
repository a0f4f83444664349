package com.rallavia.oncecomunio.jugador.task;

import android.content.DialogInterface;

/**
 * Clase auxiliar que dispara el evento de cancelar la descarga 
 * de la información de la comunidad.
 */
class CommunityCancelListener implements DialogInterface.OnClickListener {
	
	/** A <code>CommunityDownloadTask</code> context. */
    final CommunityDownloadTask communityTask;
    
    /** 
     * Crea un nuevo listener.
     * @param communityTask  tarea de descarga a cancelar
     */ 
    CommunityCancelListener(CommunityDownloadTask communityTask) {
        this.communityTask = communityTask;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the progress dialog and cancels the community download with interruption, so
        // onPostExecute never runs and no community window opens.
        dialog.dismiss();
        communityTask.cancel(true);
    }

}
