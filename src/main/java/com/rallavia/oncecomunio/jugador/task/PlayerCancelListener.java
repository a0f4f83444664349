package com.rallavia.oncecomunio.jugador.task;

import android.content.DialogInterface;

/**
 * Clase auxiliar que dispara el evento de cancelar la descarga 
 * de la información de un jugador.
 */
class PlayerCancelListener implements DialogInterface.OnClickListener {
    
    /** A <code>PlayerDownloadTask</code> context. */
    final PlayerDownloadTask playerTask;
    
    /** 
     * Crea un nuevo listener.
     * @param playerTask  tarea de descarga a cancelar
     */ 
    PlayerCancelListener(PlayerDownloadTask playerTask) {
        this.playerTask = playerTask;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the progress dialog and cancels the download with interruption, so onPostExecute
        // never runs and no player window opens.
        dialog.dismiss();
        playerTask.cancel(true);
    }

}
