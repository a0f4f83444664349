/*
 * Handles the Cancel button of the download progress dialog: it closes the dialog, cancels the
 * download task with interruption allowed, and finishes the activity that started the download.
 */
package com.rallavia.oncecomunio.puntos.activity;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener {
	final PlantillaDownloadTask task;

	CancelDownloadListener(PlantillaDownloadTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.task.cancel(true);
		this.task.activity.finish();
	}
}
