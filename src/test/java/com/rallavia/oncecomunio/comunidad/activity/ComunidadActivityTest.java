/*
 * Checks the league screen: its ranking of users, the Calcular button that adds each user's round
 * points and a player count, opening a user's squad points from a row, and the error toast for a
 * page that has no league. row joins only the visible text fields of a list row, so the columns
 * that stay hidden until Calcular is run don't appear in the string before it.
 */
package com.rallavia.oncecomunio.comunidad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rallavia.oncecomunio.LeagueFixture;
import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.jugador.task.CommunityDownloadTask;
import com.rallavia.oncecomunio.principal.activity.PrincipalActivity;
import com.rallavia.oncecomunio.puntos.activity.PuntosActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ComunidadActivityTest extends LeagueFixture {

    private static ComunidadActivity openLeague() {
        return tap(openAccount("123456"), R.id.button_comunidad, ComunidadActivity.class);
    }

    /**
     * Reads the five columns in a fixed order and joins the shown ones with single spaces; before
     * Calcular a row gives only position, name and points, such as "1 Ana 245".
     */
    private static String row(ListView users, int position) {
        View row = users.getChildAt(position);
        StringBuilder shown = new StringBuilder();
        int[] ids = {R.id.posicion, R.id.nombre, R.id.puntos, R.id.jornada, R.id.njugadores};
        for (int id : ids) {
            TextView text = (TextView) row.findViewById(id);
            if (text.isShown()) {
                shown.append(shown.length() > 0 ? " " : "").append(text.getText());
            }
        }
        return shown.toString();
    }

    @Test
    public void theLeagueListsItsUsersAndCalcularAddsTheirRound() {
        ComunidadActivity activity = openLeague();
        ListView users = (ListView) activity.findViewById(R.id.LstUsuarios);
        assertEquals("1 Ana 245", row(users, 0));
        assertEquals("3 Marta 150", row(users, 2));

        activity.findViewById(R.id.calcular).performClick();
        // Running the main looper lets the calculation deliver its results to the rows before they
        // are read.
        idle();

        // Round points of each user's lineup, and how many of its players' teams played.
        assertEquals("1 Ana 245 61 10", row(users, 0));
        assertEquals("2 Luis 198 18 5", row(users, 1));
        assertEquals("3 Marta 150 12 3", row(users, 2));
        // Once the run ends the button is enabled again and the progress bar is gone.
        assertTrue(activity.findViewById(R.id.calcular).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarCargando).getVisibility());
    }

    @Test
    public void tappingAUserShowsHisSquadsPoints() {
        ComunidadActivity activity = openLeague();
        ListView users = (ListView) activity.findViewById(R.id.LstUsuarios);

        // Tapping the second row starts the points screen, carrying that user's page URL as the
        // "url" extra.
        users.performItemClick(users.getChildAt(1), 1, 1);

        Intent next = started(activity);
        assertEquals(PuntosActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("playerInfo.phtml?pid=234567", next.getStringExtra("url"));
        // The captured intent is then used to start PuntosActivity, so its starters, total, hidden
        // share button and substitutes page can be checked.
        PuntosActivity points = start(PuntosActivity.class, next);
        View starters = page(points, 0);
        assertEquals("Hugo Serrano, Pablo Ruiz, Jorge Sanz, Antonio Grau, Rodrigo Peña", names(starters));
        assertEquals("18", text(starters, R.id.total));
        // This points screen hides the share button on the starters page.
        assertEquals(View.GONE, starters.findViewById(R.id.compartir).getVisibility());
        assertEquals("Andrés Luna", names(page(points, 1)));
    }

    @Test
    public void aPageWithoutLeagueShowsTheError() {
        PrincipalActivity main = openAccount("123456");

        // The download task is run straight from the main screen with a page id that has no
        // league, and the looper is run so it can report.
        new CommunityDownloadTask(main).execute("http://www.comunio.es/playerInfo.phtml?pid=999999");
        idle();

        assertEquals("Error: No se pudieron descargar los datos de la comunidad.", ShadowToast.getTextOfLatestToast());
        assertNull(started(main));
    }
}
