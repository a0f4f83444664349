/*
 * Handles the Cancelar button on the player download dialog by dismissing the dialog and calling
 * cancel(true), which may interrupt the running background thread.
 */
package com.rallavia.oncecomunio;

import android.content.DialogInterface;

class CancelPlayerDownloadListener implements DialogInterface.OnClickListener{

    final PlayerDownloadTask task;
    CancelPlayerDownloadListener(PlayerDownloadTask task){
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        task.cancel(true);
    }
}
