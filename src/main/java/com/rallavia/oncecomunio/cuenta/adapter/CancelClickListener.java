package com.rallavia.oncecomunio.cuenta.adapter;

import android.content.DialogInterface;

/**
 * Interfaz generada para controlar el evento clic en cancelar la eliminación de una cuenta.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
	
	final DeleteClickListener deleteListener;
	
	CancelClickListener(DeleteClickListener deleteListener) {
		this.deleteListener = deleteListener;
	}
	
	@Override 
	public void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog. Nothing is removed.
		dialog.cancel();
	}
	
}
