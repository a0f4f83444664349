package com.rallavia.oncecomunio.alineacion.activity;

import static com.rallavia.oncecomunio.puntos.activity.PuntosActivityTest.fromMainScreen;
import static com.rallavia.oncecomunio.puntos.activity.PuntosActivityTest.names;
import static com.rallavia.oncecomunio.puntos.activity.PuntosActivityTest.page;
import static com.rallavia.oncecomunio.puntos.activity.PuntosActivityTest.rows;
import static com.rallavia.oncecomunio.puntos.activity.PuntosActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rallavia.oncecomunio.LeagueFixture;
import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.VerCampoAlineacionActivity;
import com.rallavia.oncecomunio.alineacion.model.AlineacionSugerida;
import com.rallavia.oncecomunio.jugador.activity.VerJugadorActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;
import com.rallavia.oncecomunio.principal.activity.PrincipalActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class AlineacionActivityTest extends LeagueFixture {

    @Test
    public void theSuggestedLineupSplitsTheSquad() {
        AlineacionActivity activity = fromMainScreen(AlineacionActivity.class, R.id.button_alineacion);

        View starters = page(activity, 0);
        assertEquals("Lucas Herrera, Sergio Blanco, Carlos Vidal, José Martínez, Luka Moreno, Marcos Ferrer,"
                + " Iago Vázquez, Diego Ramos, Álvaro Núñez, Daniel Pareja, Kevin O'Connor", names(starters));
        assertEquals("7.43", text(starters, R.id.total));
        assertEquals("Iván Soler", names(page(activity, 1)));
        // Injured, sanctioned, without team; the sold player is in no list.
        assertEquals("Éver Castro, Pedro Gil, Raúl Ortega", names(page(activity, 2)));

        rows(page(activity, 1)).getChildAt(0).performClick();
        idle();
        Intent detail = started(activity);
        assertEquals(VerJugadorActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Iván Soler", ((Jugador) detail.getParcelableExtra("JUGADOR")).getNombre());
    }

    @Test
    public void theLineupsPitchShowsItsPlayersAndMedia() {
        AlineacionActivity activity = fromMainScreen(AlineacionActivity.class, R.id.button_alineacion);
        page(activity, 0).findViewById(R.id.buttonCampo).performClick();
        Intent next = started(activity);
        assertEquals(VerCampoAlineacionActivity.class.getName(), next.getComponent().getClassName());

        VerCampoAlineacionActivity pitch = start(VerCampoAlineacionActivity.class, next);

        assertEquals("Marcos Ferrer", ((TextView) pitch.findViewById(R.id.NombrePor0)).getText().toString());
        assertEquals("Lucas Herrera", ((TextView) pitch.findViewById(R.id.NombreDel0)).getText().toString());
        assertEquals("Kevin O'Connor", ((TextView) pitch.findViewById(R.id.NombreCen3)).getText().toString());
        assertEquals(View.GONE, pitch.findViewById(R.id.Delantero2).getVisibility());
        assertEquals("7.43", ((TextView) pitch.findViewById(R.id.totalPuntos)).getText().toString());
    }

    @Test
    public void theIdealTeamComesFromTheBestOfEachPosition() {
        AlineacionActivity activity = fromMainScreen(AlineacionActivity.class, R.id.button_ideal);

        // Antonio Grau would be a fourth forward, past the cap of three.
        assertEquals("Lucas Herrera, Sergio Blanco, Carlos Vidal, José Martínez, Mario Benítez, Nicolás Torres,"
                + " Luka Moreno, Pablo Ruiz, Marcos Ferrer, Jorge Sanz, Diego Ramos", names(page(activity, 0)));
        assertEquals("Antonio Grau, Adrián Molina, Hugo Serrano, Álvaro Núñez, Daniel Pareja, Kevin O'Connor",
                names(page(activity, 1)));
    }

    @Test
    public void theIdealTeamShowsItsErrorWithoutTheDatabase() {
        PrincipalActivity main = start(PrincipalActivity.class, intent(PrincipalActivity.class).putExtra("id", "123456"));
        System.setProperty("oncecomunio.db.url", "jdbc:mariadb://127.0.0.1:9/none?connectTimeout=500");
        try {
            main.findViewById(R.id.button_ideal).performClick();
            idle();
        } finally {
            System.clearProperty("oncecomunio.db.url");
        }
        assertEquals("Error: No se pudo descargar el 11 ideal.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(main));
    }

    private static Jugador player(String nombre, int posicion) {
        Jugador jugador = new Jugador(nombre, posicion, 3, 6.0);
        jugador.setEquipo(3);
        return jugador;
    }

    @Test
    public void theSuggestedLineupKeepsEachPositionWithinItsFloorAndCap() {
        List<Jugador> squad = new ArrayList<Jugador>();
        String[] order = {"M1", "M2", "M3", "M4", "M5", "M6", "D1", "D2", "D3", "F1", "F2", "D4", "G1", "G2", "F3"};
        for (String name : order) {
            squad.add(player(name, "GDMF".indexOf(name.charAt(0)) + 1));
        }

        AlineacionSugerida lineup = new AlineacionSugerida(squad);

        // M6 is past the cap of 5; D4 would leave no room for the goalkeeper's floor.
        List<String> starters = new ArrayList<String>();
        for (Jugador jugador : lineup.getTitulares()) {
            starters.add(jugador.getNombre());
        }
        assertEquals("[M1, M2, M3, M4, M5, D1, D2, D3, F1, F2, G1]", starters.toString());
        assertEquals(4, lineup.getSuplentes().size());
        assertEquals(6.0, lineup.getNotaMedia(), 0.0001);
    }
}
