/*
 * Checks the accounts editor. Stored accounts are listed with their id and name, and a delete
 * button asks for a confirmation that names the account. Cancelling keeps the account, and
 * confirming removes it from storage and from the list. The new-account button opens the account
 * form. The helpers read a row's text and press a row's delete button, returning the dialog
 * brought up by that press.
 */
package com.rallavia.oncecomunio.cuenta.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.rallavia.oncecomunio.LeagueFixture;
import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.core.model.PreferencesCuentas;
import com.rallavia.oncecomunio.cuenta.model.Cuenta;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class EditarCuentasActivityTest extends LeagueFixture {

    private static String text(ListView list, int row, int view) {
        return ((TextView) list.getChildAt(row).findViewById(view)).getText().toString();
    }

    /**
     * Returns the most recent dialog, which is the confirmation this click opened.
     */
    private static AlertDialog deleteRow(ListView list, int row) {
        list.getChildAt(row).findViewById(R.id.borrar).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void accountsAreListedAndDeletedOnlyWhenConfirmed() {
        PreferencesCuentas.insertCuenta(new Cuenta("123456", "Ana"));
        PreferencesCuentas.insertCuenta(new Cuenta("234567", "Luis"));
        EditarCuentasActivity activity = start(EditarCuentasActivity.class, intent(EditarCuentasActivity.class));
        ListView list = (ListView) activity.findViewById(R.id.list_cuentas);

        assertEquals("123456", text(list, 0, R.id.id_cuenta));
        assertEquals("Ana", text(list, 0, R.id.nombre));
        assertEquals("Luis", text(list, 1, R.id.nombre));

        AlertDialog keep = deleteRow(list, 0);
        assertEquals("¿Eliminar cuenta Ana?", shadowOf(keep).getMessage().toString());
        // The negative button dismisses the dialog and leaves both accounts stored.
        keep.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, PreferencesCuentas.getCuentas().size());

        deleteRow(list, 0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper is run so the list can refresh after the deletion, before its count and first
        // row are read; the remaining account moves up to row 0.
        idle();
        assertEquals(1, PreferencesCuentas.getCuentas().size());
        assertEquals("Luis", PreferencesCuentas.getCuentas().get(0).getNombre());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Luis", text(list, 0, R.id.nombre));

        activity.findViewById(R.id.nuevacuenta).performClick();
        assertEquals(CrearCuentaActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
