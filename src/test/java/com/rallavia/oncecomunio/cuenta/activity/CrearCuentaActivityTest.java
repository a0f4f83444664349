/*
 * Checks the account form in four cases. A valid name and numeric id are stored and open the main
 * screen for that id. Each invalid entry shows its own toast and stores nothing, and a full
 * account list refuses another account. The info button reveals the instructions image. save fills
 * the form's name and id fields on a freshly started form and presses the save button.
 */
package com.rallavia.oncecomunio.cuenta.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.rallavia.oncecomunio.LeagueFixture;
import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.core.model.PreferencesCuentas;
import com.rallavia.oncecomunio.cuenta.model.Cuenta;
import com.rallavia.oncecomunio.principal.activity.PrincipalActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CrearCuentaActivityTest extends LeagueFixture {

    /**
     * Each call starts a new form, so a failed save does not leave text or state for the next
     * case.
     */
    private static CrearCuentaActivity save(String name, String id) {
        CrearCuentaActivity form = start(CrearCuentaActivity.class, intent(CrearCuentaActivity.class));
        form.nameEditText.setText(name);
        form.idEditText.setText(id);
        form.findViewById(R.id.guardar).performClick();
        return form;
    }

    @Test
    public void aValidAccountIsStoredAndOpensTheMainScreen() {
        CrearCuentaActivity form = save("Ana", "123456");

        Cuenta stored = PreferencesCuentas.getCuentas().get(0);
        assertEquals("Ana", stored.getNombre());
        assertEquals("123456", stored.getId());
        Intent next = started(form);
        assertEquals(PrincipalActivity.class.getName(), next.getComponent().getClassName());
        // The stored account's id is passed to the main screen as the "id" extra, and the form
        // closes.
        assertEquals("123456", next.getStringExtra("id"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void eachMistakeShowsItsToastAndStoresNothing() {
        // Each row holds a name, an id and the expected toast: an empty name, an eleven-letter
        // name past the ten-character limit, an id containing a letter, and a five-digit id below
        // the six-digit minimum.
        String[][] mistakes = {
                {"", "123456", "Error: Escriba un nombre para la cuenta (máx. 10 caracteres)."},
                {"Alejandrina", "123456", "Error: Escriba un nombre para la cuenta (máx. 10 caracteres)."},
                {"Ana", "12345a", "Error: El ID debe contener sólo números."},
                {"Ana", "12345", "Error: El ID debe contener al menos 6 cifras."}};
        for (String[] mistake : mistakes) {
            CrearCuentaActivity form = save(mistake[0], mistake[1]);
            assertEquals(mistake[2], ShadowToast.getTextOfLatestToast());
            assertTrue(PreferencesCuentas.getCuentas().isEmpty());
            assertNull(started(form));
            // A failed save keeps the form open, so the user can correct the entry.
            assertFalse(form.isFinishing());
        }

        // Fills the store up to MAX_CUENTAS with numeric ids such as "1000000" for i = 0, so only
        // the size limit can reject the valid save that follows.
        for (int i = 0; i < PreferencesCuentas.MAX_CUENTAS; i++) {
            PreferencesCuentas.insertCuenta(new Cuenta("10000" + i + "0", "Cuenta" + i));
        }
        CrearCuentaActivity sixth = save("Ana", "123456");
        assertEquals("Error: demasiadas cuentas, borre alguna.", ShadowToast.getTextOfLatestToast());
        assertEquals(PreferencesCuentas.MAX_CUENTAS, PreferencesCuentas.getCuentas().size());
        assertNull(started(sixth));
    }

    @Test
    public void theInfoButtonShowsTheInstructions() {
        CrearCuentaActivity form = start(CrearCuentaActivity.class, intent(CrearCuentaActivity.class));
        // The instructions image starts hidden, and the info button is what makes it visible.
        assertEquals(View.GONE, form.findViewById(R.id.imageInstrucciones).getVisibility());

        form.findViewById(R.id.info).performClick();

        assertEquals(View.VISIBLE, form.findViewById(R.id.imageInstrucciones).getVisibility());
    }
}
