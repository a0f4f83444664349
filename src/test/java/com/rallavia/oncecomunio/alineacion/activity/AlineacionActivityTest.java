/*
 * Checks the lineup screen in both of its modes: the suggested lineup built from the user's squad,
 * and the ideal team built from the league database. It also checks the pitch view, the toast
 * shown when the database can't be reached, and AlineacionSugerida's per-position floor and cap on
 * a squad built in code. Page 0 of the activity holds the starters, page 1 the substitutes and
 * page 2 the players who can't play. The pitch activity is opened only after the starters page has
 * been brought up.
 */
package com.rallavia.oncecomunio.alineacion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.rallavia.oncecomunio.LeagueFixture;
import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.VerCampoAlineacionActivity;
import com.rallavia.oncecomunio.alineacion.model.AlineacionSugerida;
import com.rallavia.oncecomunio.jugador.model.Jugador;
import com.rallavia.oncecomunio.principal.activity.PrincipalActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class AlineacionActivityTest extends LeagueFixture {

    @Test
    public void theSuggestedLineupSplitsTheSquad() {
        // The suggested lineup is opened from the main screen of a loaded account through its
        // lineup button.
        AlineacionActivity activity = tap(openAccount("123456"), R.id.button_alineacion, AlineacionActivity.class);

        View starters = page(activity, 0);
        assertEquals("Lucas Herrera, Sergio Blanco, Carlos Vidal, José Martínez, Luka Moreno, Marcos Ferrer,"
                + " Iago Vázquez, Diego Ramos, Álvaro Núñez, Daniel Pareja, Kevin O'Connor", names(starters));
        assertEquals("7.43", text(starters, R.id.total));
        assertEquals("Iván Soler", names(page(activity, 1)));
        // Injured, sanctioned, without team; the sold player is in no list.
        assertEquals("Éver Castro, Pedro Gil, Raúl Ortega", names(page(activity, 2)));

        // Clicking a substitute's row opens that player's detail screen.
        rows(page(activity, 1)).getChildAt(0).performClick();
        assertEquals("Iván Soler", openedPlayer(activity));
    }

    @Test
    public void theLineupsPitchShowsItsPlayersAndMedia() {
        AlineacionActivity activity = tap(openAccount("123456"), R.id.button_alineacion, AlineacionActivity.class);
        // The starters page is brought up before the pitch button is tapped, so the tap finds the
        // page's views in place.
        page(activity, 0);
        VerCampoAlineacionActivity pitch = tap(activity, R.id.buttonCampo, VerCampoAlineacionActivity.class);

        View screen = pitch.getWindow().getDecorView();
        assertEquals("Marcos Ferrer", text(screen, R.id.NombrePor0));
        assertEquals("Lucas Herrera", text(screen, R.id.NombreDel0));
        assertEquals("Kevin O'Connor", text(screen, R.id.NombreCen3));
        // The third forward slot is hidden, so this formation fields fewer than three forwards.
        assertEquals(View.GONE, pitch.findViewById(R.id.Delantero2).getVisibility());
        assertEquals("7.43", text(screen, R.id.totalPuntos));
    }

    @Test
    public void theIdealTeamComesFromTheBestOfEachPosition() {
        // The ideal team is opened through a different button into the same activity class, so its
        // pages follow the same layout.
        AlineacionActivity activity = tap(openAccount("123456"), R.id.button_ideal, AlineacionActivity.class);

        // Antonio Grau would be a fourth forward, past the cap of three.
        assertEquals("Lucas Herrera, Sergio Blanco, Carlos Vidal, José Martínez, Mario Benítez, Nicolás Torres,"
                + " Luka Moreno, Pablo Ruiz, Marcos Ferrer, Jorge Sanz, Diego Ramos", names(page(activity, 0)));
        assertEquals("Antonio Grau, Adrián Molina, Hugo Serrano, Álvaro Núñez, Daniel Pareja, Kevin O'Connor",
                names(page(activity, 1)));
    }

    @Test
    public void theIdealTeamShowsItsErrorWithoutTheDatabase() {
        PrincipalActivity main = openAccount("123456");
        // Points the database URL property at a closed local port with a 500 ms connect timeout,
        // so the ideal-team download fails quickly; the finally block clears the property so it
        // does not leak into later tests.
        System.setProperty("oncecomunio.db.url", "jdbc:mariadb://127.0.0.1:9/none?connectTimeout=500");
        try {
            main.findViewById(R.id.button_ideal).performClick();
            idle();
        } finally {
            System.clearProperty("oncecomunio.db.url");
        }
        assertEquals("Error: No se pudo descargar el 11 ideal.", ShadowToast.getTextOfLatestToast());
        // On failure the main screen shows the toast and starts no other screen.
        assertNull(started(main));
    }

    /**
     * Every built player has the same grade, 6.0, and a team set, since players without a team
     * were shown above in the list of those who can't play.
     */
    private static Jugador player(String nombre, int posicion) {
        Jugador jugador = new Jugador(nombre, posicion, 3, 6.0);
        jugador.setEquipo(3);
        return jugador;
    }

    @Test
    public void theSuggestedLineupKeepsEachPositionWithinItsFloorAndCap() {
        List<Jugador> squad = new ArrayList<Jugador>();
        // Traced in list order: M1 to M5 fill the midfield cap of five, D1 to D3 and F1, F2 bring
        // the count to ten, D4 would take the eleventh place the goalkeeper's floor needs, so G1
        // takes it, and G2 and F3 come too late.
        String[] order = {"M1", "M2", "M3", "M4", "M5", "M6", "D1", "D2", "D3", "F1", "F2", "D4", "G1", "G2", "F3"};
        for (String name : order) {
            // The index of the first letter in "GDMF", plus one, gives the position code, so G
            // becomes 1, D 2, M 3 and F 4.
            squad.add(player(name, "GDMF".indexOf(name.charAt(0)) + 1));
        }

        AlineacionSugerida lineup = new AlineacionSugerida(squad);

        // M6 is past the cap of 5; D4 would leave no room for the goalkeeper's floor.
        List<String> starters = new ArrayList<String>();
        for (Jugador jugador : lineup.getTitulares()) {
            starters.add(jugador.getNombre());
        }
        assertEquals("[M1, M2, M3, M4, M5, D1, D2, D3, F1, F2, G1]", starters.toString());
        // The four substitutes are M6, D4, G2 and F3, the players left over from the trace above.
        assertEquals(4, lineup.getSuplentes().size());
        // With every grade at 6.0 the average is exactly 6.0.
        assertEquals(6.0, lineup.getNotaMedia(), 0.0001);
    }
}
