/*
 * Handles the Cancelar button on the squad download dialog by dismissing it, cancelling the task
 * with interruption allowed, and then finishing the task's activity, which closes the screen that
 * started the download.
 */
package com.rallavia.oncecomunio;

import android.content.DialogInterface;

class CancelSquadDownloadListener implements DialogInterface.OnClickListener{

    final SquadDownloadTask task;
    CancelSquadDownloadListener(SquadDownloadTask task){
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        task.cancel(true);
        task.activity.finish();
    }
}
