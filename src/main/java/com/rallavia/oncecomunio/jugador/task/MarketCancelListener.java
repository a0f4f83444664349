package com.rallavia.oncecomunio.jugador.task;

import android.content.DialogInterface;

/**
 * Clase auxiliar que dispara el evento de cancelar la descarga 
 * de la información del mercado de fichajes.
 */
class MarketCancelListener  implements DialogInterface.OnClickListener {
    
    /** A <code>MarketDownloadTask</code> context. */
    final MarketDownloadTask marketTask;
    
    /** 
     * Crea un nuevo listener.
     * @param marketTask  tarea de descarga a cancelar
     */ 
    MarketCancelListener(MarketDownloadTask marketTask) {
        this.marketTask = marketTask;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the progress dialog and cancels the market download with interruption, so
        // onPostExecute never runs and no market window opens.
        dialog.dismiss();
        marketTask.cancel(true);
    }

}
