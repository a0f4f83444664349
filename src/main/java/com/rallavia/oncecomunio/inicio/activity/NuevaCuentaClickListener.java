/*
 * Handles the new-account button. It opens CrearCuentaActivity while the activity's loaded account
 * list holds fewer than PreferencesCuentas.MAX_CUENTAS entries, and otherwise shows a short toast
 * asking the user to delete one.
 */
package com.rallavia.oncecomunio.inicio.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.rallavia.oncecomunio.core.model.PreferencesCuentas;
import com.rallavia.oncecomunio.cuenta.activity.CrearCuentaActivity;

/**
 * ClickListener del botón de Nueva cuenta
 */
class NuevaCuentaClickListener implements View.OnClickListener {
	final InicioActivity activity;

	NuevaCuentaClickListener(InicioActivity activity) {
		this.activity = activity;

	}

	/** {@inheritDoc} */
	@Override
	public void onClick(View view) {

		// Reads activity.cuentas, which loadCuentas refills on every onResume, so the count
		// follows the latest stored accounts.
		if(activity.cuentas.size() < PreferencesCuentas.MAX_CUENTAS){
			Intent i = new Intent(activity, CrearCuentaActivity.class);
			activity.startActivity(i);
		}else{
			Toast toast = Toast.makeText(activity.getApplicationContext(), "Error: Se puede almacenar un máximo de 5 cuentas. Por favor, borre alguna." , Toast.LENGTH_SHORT);
			toast.show();
		}

	}

}
