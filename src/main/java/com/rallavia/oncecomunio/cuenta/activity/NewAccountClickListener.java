/*
 * Handles the add-account button on the accounts screen. On each click it counts the stored
 * accounts again, then either opens CrearCuentaActivity or shows an error toast.
 */
package com.rallavia.oncecomunio.cuenta.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.rallavia.oncecomunio.core.model.PreferencesCuentas;

class NewAccountClickListener implements View.OnClickListener {

    final EditarCuentasActivity activity;

    NewAccountClickListener(EditarCuentasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The form opens while fewer than 5 accounts are stored, as insertCuenta rejects a sixth.
        if (PreferencesCuentas.getCuentas().size() < PreferencesCuentas.MAX_CUENTAS) {
            Intent intent = new Intent(activity, CrearCuentaActivity.class);
            // This screen is not finished, so going back from the form returns to the list.
            activity.startActivity(intent);
        }
        else {
            Toast.makeText(activity.getApplicationContext(), "Error: Se puede almacenar un máximo de 5 cuentas. Por favor, borre alguna.", Toast.LENGTH_SHORT).show();
        }
    }

}
