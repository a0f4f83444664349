package com.rallavia.oncecomunio.cuenta.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rallavia.oncecomunio.cuenta.model.Cuenta;
import com.rallavia.oncecomunio.principal.activity.PrincipalActivity;

/**
 * Interfaz generada para controlar el evento clic en una cuenta de la lista.
 * Su objetivo es cargar la cuenta en la Activity principal.
 */
class ConnectClickListener implements View.OnClickListener {
	
	final Cuenta cuenta;
	final CuentaAdapter adapter;
	
	ConnectClickListener(CuentaAdapter adapter, Cuenta cuenta) {
		this.adapter = adapter;
		this.cuenta = cuenta;
	}
	
	@Override 
	public void onClick(View v) {
		// adapter.context must be an Activity, because it is cast below to finish it.
		Intent intent = new Intent(adapter.context, PrincipalActivity.class);
		// CLEAR_TOP removes any screens above an existing PrincipalActivity in the stack.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Poner ID como extra
		intent.putExtra("id", cuenta.getId());
		// Finishing this screen after the start means back does not return to the account list.
		adapter.context.startActivity(intent);
		// Cerrar la actividad
		((Activity) adapter.context).finish();
		 
	}
	
}
