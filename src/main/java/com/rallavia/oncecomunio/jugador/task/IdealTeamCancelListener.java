package com.rallavia.oncecomunio.jugador.task;

import android.content.DialogInterface;

/**
 * Clase auxiliar que dispara el evento de cancelar la descarga 
 * del once ideal.
 */
class IdealTeamCancelListener implements DialogInterface.OnClickListener {
    
    /** A <code>IdealTeamDownloadTask</code> context. */
    final IdealTeamDownloadTask idealTeamTask;
    
    /** 
     * Crea un nuevo listener.
     * @param idealTeamTask  tarea de descarga a cancelar
     */ 
    IdealTeamCancelListener(IdealTeamDownloadTask idealTeamTask) {
        this.idealTeamTask = idealTeamTask;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the progress dialog and cancels the ideal-team download with interruption, so
        // onPostExecute never runs and no lineup window opens.
        dialog.dismiss();
        idealTeamTask.cancel(true);
    }

}
