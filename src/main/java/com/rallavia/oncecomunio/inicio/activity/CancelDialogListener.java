package com.rallavia.oncecomunio.inicio.activity;

import android.content.DialogInterface;

/**
 * Cierra el diálogo al pulsar el botón
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
	final InicioActivity activity;

	CancelDialogListener(InicioActivity activity) {
		this.activity = activity;

	}

	/** {@inheritDoc} */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() rather than dismiss() also fires any cancel listener on the dialog.
		dialog.cancel();
	}

}
