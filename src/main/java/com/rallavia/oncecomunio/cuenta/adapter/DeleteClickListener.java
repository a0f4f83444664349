package com.rallavia.oncecomunio.cuenta.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.rallavia.oncecomunio.cuenta.model.Cuenta;

/**
 * Interfaz generada para controlar el evento clic en el botón de eliminar cuenta.
 * Al eliminar la cuenta, lanza un AlertDialog de confirmación.
 */
class DeleteClickListener implements View.OnClickListener {
	
	final Cuenta cuenta;
	/**
	 * This is the row index at bind time. It is used both for the stored list and for the adapter
	 * list.
	 */
	final int position;
	final EditCuentaAdapter adapter;
	
	DeleteClickListener(EditCuentaAdapter adapter, Cuenta cuenta, int position) {
		this.adapter = adapter;
		this.cuenta = cuenta;
		this.position = position;
	}
	
	@Override 
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
		builder.setTitle("Eliminar cuenta");
		// Not cancelable, so the dialog can only be closed through Sí or No.
		builder.setMessage("¿Eliminar cuenta " + cuenta.getNombre() + "?")
		       .setCancelable(false)
		       .setPositiveButton("Sí", new ConfirmDeleteListener(this))
		       .setNegativeButton("No", new CancelClickListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
	
}
