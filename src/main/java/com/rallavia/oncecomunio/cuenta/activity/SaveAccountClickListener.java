/*
 * Validates and saves the account form. Checks run in the order name, ID characters, ID length,
 * then storage, and only the first failing check shows its toast. On success the new Cuenta is
 * stored, PrincipalActivity opens with that ID and the form closes.
 */
package com.rallavia.oncecomunio.cuenta.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.rallavia.oncecomunio.core.model.PreferencesCuentas;
import com.rallavia.oncecomunio.cuenta.model.Cuenta;
import com.rallavia.oncecomunio.principal.activity.PrincipalActivity;

class SaveAccountClickListener implements View.OnClickListener {
    final CrearCuentaActivity activity;

    SaveAccountClickListener(CrearCuentaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = activity.nameEditText.getText().toString();
        String id = activity.idEditText.getText().toString();

        // The name must be 1 to 10 characters, so an empty name or an 11-character one gets the
        // name toast.
        if ((name.length() > 0) && (name.length() <= 10)) {
            // matches requires the whole string to be digits and accepts the empty string. An
            // empty ID, or a 5-digit one like 12345, then fails the length check, while 12a456
            // fails here.
            if (id.matches("[0-9]*")) {
                if (id.length() >= 6) {
                    if (PreferencesCuentas.insertCuenta(new Cuenta(id, name))) {
                        Intent intent = new Intent(activity, PrincipalActivity.class);
                        // CLEAR_TOP removes the activities above an existing PrincipalActivity,
                        // and finish() also ends this form.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("id", id);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    else {
                        Toast.makeText(activity.getApplicationContext(),"Error: demasiadas cuentas, borre alguna.", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(activity.getApplicationContext(),"Error: El ID debe contener al menos 6 cifras.", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(activity.getApplicationContext(),"Error: El ID debe contener sólo números.", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(activity.getApplicationContext(),"Error: Escriba un nombre para la cuenta (máx. 10 caracteres).", Toast.LENGTH_SHORT).show();
        }

    }


}
