/*
 * Checks the start screen. With nothing stored it shows a first-run dialog and a new-account
 * button; stored accounts are listed instead, as name-and-id buttons that connect the account. It
 * also checks that the settings menu leads to the form or the editor depending on whether accounts
 * exist. The push switch is checked as stored in Preferences, and the sign-in buttons are checked
 * in their signed-out state. Accounts are put in PreferencesCuentas before open, so the screen
 * finds them when it is created.
 */
package com.rallavia.oncecomunio.inicio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.rallavia.oncecomunio.LeagueFixture;
import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.core.OnceComunioApplication;
import com.rallavia.oncecomunio.core.model.Preferences;
import com.rallavia.oncecomunio.core.model.PreferencesCuentas;
import com.rallavia.oncecomunio.cuenta.activity.CrearCuentaActivity;
import com.rallavia.oncecomunio.cuenta.activity.EditarCuentasActivity;
import com.rallavia.oncecomunio.cuenta.model.Cuenta;
import com.rallavia.oncecomunio.principal.activity.PrincipalActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class InicioActivityTest extends LeagueFixture {

    static InicioActivity open() {
        return start(InicioActivity.class, intent(InicioActivity.class));
    }

    /**
     * Gives the class name of the screen the activity last started.
     */
    private static String startedScreen(InicioActivity activity) {
        return started(activity).getComponent().getClassName();
    }

    @Test
    public void theFirstStartWithoutAccountsOffersANewAccount() {
        InicioActivity activity = open();

        // The test runs under the app's own Application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof OnceComunioApplication);
        AlertDialog firstTime = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(firstTime.isShowing());
        assertTrue(shadowOf(firstTime).getMessage().toString().startsWith("Gracias por utilizar esta aplicación"));
        // With no accounts the new-account container is visible and the account list is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nueva_cuenta_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.list_cuentas).getVisibility());
        // The recycler's adapter holds 20 items.
        assertEquals(20, ((RecyclerView) activity.findViewById(R.id.recycler_escudos)).getAdapter().getItemCount());
        // Push notifications start switched on.
        assertTrue(((SwitchCompat) activity.findViewById(R.id.notificaciones_switch)).isChecked());

        activity.findViewById(R.id.nuevacuenta).performClick();
        assertEquals(CrearCuentaActivity.class.getName(), startedScreen(activity));

        // The dialog record is cleared and the screen is opened again: no new dialog shows, so the
        // first-run message appears only on the first start.
        ShadowAlertDialog.reset();
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void storedAccountsAreListedInsteadOfTheNewAccountButton() {
        PreferencesCuentas.insertCuenta(new Cuenta("123456", "Ana"));
        PreferencesCuentas.insertCuenta(new Cuenta("234567", "Luis"));

        InicioActivity activity = open();

        ListView list = (ListView) activity.findViewById(R.id.list_cuentas);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nueva_cuenta_container).getVisibility());
        assertEquals(2, list.getChildCount());
        // Each row's button reads the account name followed by its id in parentheses, in insertion
        // order.
        assertEquals("Ana (123456)", ((Button) list.getChildAt(0).findViewById(R.id.conectar)).getText().toString());
        assertEquals("Luis (234567)", ((Button) list.getChildAt(1).findViewById(R.id.conectar)).getText().toString());
    }

    @Test
    public void tappingAnAccountConnectsIt() {
        PreferencesCuentas.insertCuenta(new Cuenta("123456", "Ana"));
        InicioActivity activity = open();

        ((ListView) activity.findViewById(R.id.list_cuentas)).getChildAt(0).findViewById(R.id.conectar).performClick();

        Intent next = started(activity);
        assertEquals(PrincipalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("123456", next.getStringExtra("id"));
        // Connecting starts the main screen with the account id and closes the start screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMenuOpensTheFormWithoutAccountsAndTheEditorWithThem() {
        InicioActivity withoutAccounts = open();
        // With no accounts the settings item opens the account form; once an account exists the
        // same item opens the editor.
        shadowOf(withoutAccounts).clickMenuItem(R.id.action_settings);
        assertEquals(CrearCuentaActivity.class.getName(), startedScreen(withoutAccounts));

        PreferencesCuentas.insertCuenta(new Cuenta("123456", "Ana"));
        InicioActivity withAccounts = open();
        shadowOf(withAccounts).clickMenuItem(R.id.action_settings);
        assertEquals(EditarCuentasActivity.class.getName(), startedScreen(withAccounts));
    }

    @Test
    public void thePushSwitchKeepsItsStateAndTellsTheOutcome() throws Exception {
        InicioActivity activity = open();
        SwitchCompat pushSwitch = (SwitchCompat) activity.findViewById(R.id.notificaciones_switch);

        // The switch starts on, so the first click turns push off; this is saved in Preferences
        // and seen by a newly opened screen.
        pushSwitch.performClick();
        assertFalse(Preferences.getPush());
        assertFalse(((SwitchCompat) open().findViewById(R.id.notificaciones_switch)).isChecked());
        // The second click turns push back on, and the third changes it again, which starts the
        // outcome this test waits for.
        pushSwitch.performClick();
        assertTrue(Preferences.getPush());
        pushSwitch.performClick();

        // No push server answers here: after its retries Parse reports the failure to the callbacks,
        // the switch's in a toast and those of the screens' start in the log.
        long end = System.currentTimeMillis() + 120000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            idle();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: No se pudo"));
        // Log entries under the "Push" tag are also required.
        assertFalse(ShadowLog.getLogsForTag("Push").isEmpty());
    }

    @Test
    public void theSignInButtonsShowTheSignedOutStateOnADeviceWithoutTheService() {
        InicioActivity activity = open();

        // Signed out, the sign-out and revoke buttons are disabled and sign-in stays visible.
        assertFalse(activity.findViewById(R.id.sign_out_button).isEnabled());
        assertFalse(activity.findViewById(R.id.revoke_access_button).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_in_button).getVisibility());

        ShadowDialog.reset();
        // Pressing sign-in shows a dialog and leaves the start screen open.
        activity.findViewById(R.id.sign_in_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
