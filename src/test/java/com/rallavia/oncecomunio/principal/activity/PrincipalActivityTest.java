/*
 * Checks the main screen's load of the squad, the player names and the stats, including when the
 * local cache is reused and when it is fetched again. It also checks the search box and Buscar
 * button, leaving the screen, rotating during the load, and the toast and return to the start
 * screen for each loader error code. todayAt and stamp write dates into the fecha column of the
 * cache's Act rows. This makes the next openAccount see each part of the cache as fresh or as
 * outdated.
 */
package com.rallavia.oncecomunio.principal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.widget.AutoCompleteTextView;

import com.rallavia.oncecomunio.LeagueFixture;
import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.inicio.activity.InicioActivity;
import com.rallavia.oncecomunio.jugador.activity.VerJugadorActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class PrincipalActivityTest extends LeagueFixture {

    /** Today at the given hour, GMT, in the local cache's format. */
    private static String todayAt(int hour) {
        // Starts from today at 06:00 GMT and then adds hour - 6 hours, so todayAt(12) gives today
        // at 12:00 and todayAt(-1) gives yesterday at 23:00.
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        day.set(Calendar.HOUR_OF_DAY, 6);
        day.set(Calendar.MINUTE, 0);
        // Using add rather than set lets a negative hour roll back into the previous day.
        day.add(Calendar.HOUR_OF_DAY, hour - 6);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The formatter uses GMT as well, so the string matches the calendar's time and not the
        // device's zone.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(day.getTime());
    }

    /** Stamps the cache's names, squad and stats with the given dates, as an earlier load would. */
    private static void stamp(PrincipalActivity activity, String nombres, String plantilla, String datos) {
        // Each pair names an Act row and the date to write into it, bound as parameters of the
        // UPDATE.
        String[][] rows = {{"nombres", nombres}, {"plantilla", plantilla}, {"datos", datos}};
        for (String[] row : rows) {
            activity.dbHelper.getWritableDatabase().execSQL("UPDATE Act SET fecha = ? WHERE nombre = ?",
                    new Object[] {row[1], row[0]});
        }
    }

    private static boolean holds(PrincipalActivity activity, String nombre) {
        // contains relies on Jugador's equals matching a player built from the name alone.
        return activity.players.contains(new Jugador(nombre));
    }

    @Test
    public void firstLoadFetchesTheSquadAndASecondLoadReadsTheCache() {
        PrincipalActivity first = openAccount("123456");

        // The first load shows no toast, keeps the screen open and loads 16 players and 26 names.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(first.isFinishing());
        assertEquals(16, first.players.size());
        assertEquals(26, first.playerNames.size());
        assertTrue(first.playerNames.contains("José Martínez"));
        assertNotNull(first.searchAdapter);
        // Button listeners are attached once the load completes.
        assertTrue(first.findViewById(R.id.button_puntos).hasOnClickListeners());
        assertTrue(first.findViewById(R.id.buttonBuscar).hasOnClickListeners());

        // As if the first load had run after 06:00 GMT today.
        stamp(first, todayAt(12), todayAt(12), todayAt(12));
        PrincipalActivity second = openAccount("123456");

        // The cache keeps only players with a team, so the one without a team, which the site
        // lists, is missing from it.
        assertEquals(15, second.players.size());
        assertFalse(holds(second, "Raúl Ortega"));
        assertTrue(holds(second, "Mario Benítez"));
        assertNotNull(second.searchAdapter);
    }

    @Test
    public void whatTheCacheHoldsIsFetchedAgainOnceOutdated() {
        PrincipalActivity first = openAccount("123456");
        // Removes one player from the cached Jugadores table, so a load that reads the cache is
        // one name short: 25 instead of 26.
        first.dbHelper.getWritableDatabase().execSQL("DELETE FROM Jugadores WHERE nombre = ?", new Object[] {"Pablo Ruiz"});

        // Names newer than the league's: read from the cache, which lacks the deleted one.
        stamp(first, todayAt(12), todayAt(12), todayAt(12));
        PrincipalActivity cached = openAccount("123456");
        // The cached load is missing the deleted name and the player without a team.
        assertEquals(25, cached.playerNames.size());
        assertEquals(15, cached.players.size());

        // Names older than the league's act date: fetched from the league database.
        stamp(cached, "2026-11-30 10:00:00", todayAt(12), todayAt(12));
        // With outdated names the full list of 26 is fetched again.
        assertEquals(26, openAccount("123456").playerNames.size());

        // A squad stamped before 06:00 GMT today is outdated, however new: fetched from the site.
        PrincipalActivity beforeSix = openAccount("123456");
        // Only the squad is stamped stale, at yesterday 23:00, and the refetched squad again
        // includes the player without a team.
        stamp(beforeSix, todayAt(12), todayAt(-1), todayAt(12));
        assertTrue(holds(openAccount("123456"), "Raúl Ortega"));

        // Stats older than the league's: the squad and its stats are fetched again.
        PrincipalActivity oldStats = openAccount("123456");
        // Only the stats are stamped old, yet the squad is fetched again too, as the player
        // without a team shows.
        stamp(oldStats, todayAt(12), todayAt(12), "2013-01-01 12:00:00");
        assertTrue(holds(openAccount("123456"), "Raúl Ortega"));
    }

    @Test
    public void typingPartOfANameWithoutItsAccentsOffersTheMatchingNames() {
        PrincipalActivity activity = openAccount("123456");
        AutoCompleteTextView box = (AutoCompleteTextView) activity.findViewById(R.id.buscador);
        // The search adapter offers nothing before anything is typed.
        assertEquals(0, activity.searchAdapter.getCount());

        // Lower case "jose" without its accent yields one suggestion; the looper is run so the
        // filter can publish.
        box.setText("jose");
        idle();

        assertEquals(1, box.getAdapter().getCount());
        assertEquals("José Martínez", box.getAdapter().getItem(0));
    }

    @Test
    public void rotatingWhileTheLoadRunsKeepsTheSearchAndButtonsWorking() {
        List<Runnable> loads = new ArrayList<>();
        // The load's work is queued instead of run, the screen is rotated, and only then is the
        // queued work run; the recreated activity must still search and have its button listeners.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<PrincipalActivity> screen = Robolectric.buildActivity(PrincipalActivity.class,
                intent(PrincipalActivity.class).putExtra("id", "123456")).setup();
        Configuration landscape = new Configuration(screen.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        screen.configurationChange(landscape);
        loads.forEach(Runnable::run);
        idle();

        PrincipalActivity activity = screen.get();
        AutoCompleteTextView box = (AutoCompleteTextView) activity.findViewById(R.id.buscador);
        box.setText("jose");
        idle();
        assertEquals("José Martínez", box.getAdapter().getItem(0));
        assertTrue(activity.findViewById(R.id.button_puntos).hasOnClickListeners());
    }

    @Test
    public void buscarOpensTheDetailOfAnExactNameOnly() {
        PrincipalActivity activity = openAccount("123456");
        AutoCompleteTextView box = (AutoCompleteTextView) activity.findViewById(R.id.buscador);

        // A partial name is refused with a toast and opens nothing.
        box.setText("José");
        activity.findViewById(R.id.buttonBuscar).performClick();
        idle();
        assertEquals("Error: El jugador buscado no existe.", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));

        // The exact full name opens the detail screen with the player as a parcel, id 1004 and
        // value 3200000, and the box is cleared.
        box.setText("José Martínez");
        activity.findViewById(R.id.buttonBuscar).performClick();
        idle();
        Intent detail = started(activity);
        assertEquals(VerJugadorActivity.class.getName(), detail.getComponent().getClassName());
        Jugador jugador = detail.getParcelableExtra("JUGADOR");
        assertEquals("José Martínez", jugador.getNombre());
        assertEquals(1004, jugador.getId());
        assertEquals(3200000, jugador.getValor());
        assertEquals("", box.getText().toString());
    }

    @Test
    public void salirReturnsToTheStartScreen() {
        PrincipalActivity activity = openAccount("123456");

        activity.findViewById(R.id.button_salir).performClick();

        assertEquals(InicioActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAccountWithoutSquadShowsTheErrorAndReturnsToTheStart() {
        // An account whose squad can't be fetched gets code 5's message and is sent back to the
        // start screen.
        PrincipalActivity activity = openAccount("999999");

        assertEquals("Error: No se pudo actualizar Mi Equipo.", ShadowToast.getTextOfLatestToast());
        Intent next = started(activity);
        assertEquals(InicioActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachErrorCodeShowsItsMessageAndReturnsToTheStart() {
        PrincipalActivity activity = openAccount("123456");
        // Each row pairs a loader result code with its toast; 41 shares code 2's message and 42
        // shares code 5's.
        Object[][] codes = {
                {1, "Error: No se pudo cargar la BBDD."},
                {2, "Error: No se pudo cargar las Plantillas."},
                {3, "Error: No se pudo actualizar las Plantillas."},
                {4, "Error: No se pudo cargar Mi Equipo."},
                {5, "Error: No se pudo actualizar Mi Equipo."},
                {6, "Error: No se pudo actualizar Datos."},
                {41, "Error: No se pudo cargar las Plantillas."},
                {42, "Error: No se pudo actualizar Mi Equipo."},
                {7, "Error: El servidor de Comunio no está disponible actualmente."}};
        for (Object[] code : codes) {
            // A fresh loader is used per code, with onPreExecute called before onPostExecute as
            // the task itself would; after each result, loading must be false and the start screen
            // started.
            PrincipalDataLoader loader = new PrincipalDataLoader(activity, activity);
            loader.onPreExecute();
            loader.onPostExecute((Integer) code[0]);

            assertEquals(code[1], ShadowToast.getTextOfLatestToast());
            assertEquals(InicioActivity.class.getName(), started(activity).getComponent().getClassName());
            assertFalse(activity.loading);
        }
        // After the error codes have been handled, the main screen is finishing.
        assertTrue(activity.isFinishing());
    }
}
