package com.rallavia.oncecomunio.cuenta.adapter;

import android.content.DialogInterface;

import com.rallavia.oncecomunio.core.model.PreferencesCuentas;

/**
 * Interfaz generada para controlar el evento clic en confirmar la eliminación de una cuenta.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	
	final DeleteClickListener deleteListener;
	
	ConfirmDeleteListener(DeleteClickListener deleteListener) {
		this.deleteListener = deleteListener;
	}
	
	@Override 
	public void onClick(DialogInterface dialog, int which) {
		// Borrar de preferencias
		PreferencesCuentas.removeCuenta(deleteListener.position);
		// Then removes it from the list shown on screen.
		deleteListener.adapter.cuentas.remove(deleteListener.position);
		// Rebinding refreshes the positions captured by each DeleteClickListener.
		deleteListener.adapter.notifyDataSetChanged();
	}
	
}
