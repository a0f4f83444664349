/*
 * Handles the Cancel button of the loading dialog: it stops the background load, returns the user
 * to InicioActivity and closes the current activity.
 */
package com.rallavia.oncecomunio.principal.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.rallavia.oncecomunio.inicio.activity.InicioActivity;

class CancelLoadListener implements DialogInterface.OnClickListener {
		final PrincipalDataLoader task;
		
		CancelLoadListener(PrincipalDataLoader task) {
			this.task = task;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			// Passing true lets the worker thread be interrupted mid-download; a cancelled
			// AsyncTask does not run onPostExecute.
			task.cancel(true);
			Intent i = new Intent(task.principalActivity, InicioActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			task.principalActivity.startActivity(i);
			task.principalActivity.finish();
		}
	}
