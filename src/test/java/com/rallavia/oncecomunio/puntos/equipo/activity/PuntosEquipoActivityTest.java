package com.rallavia.oncecomunio.puntos.equipo.activity;

import static com.rallavia.oncecomunio.puntos.activity.PuntosActivityTest.names;
import static com.rallavia.oncecomunio.puntos.activity.PuntosActivityTest.page;
import static com.rallavia.oncecomunio.puntos.activity.PuntosActivityTest.rows;
import static com.rallavia.oncecomunio.puntos.activity.PuntosActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rallavia.oncecomunio.LeagueFixture;
import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.inicio.activity.InicioActivity;
import com.rallavia.oncecomunio.jugador.activity.VerJugadorActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import org.junit.Test;

public class PuntosEquipoActivityTest extends LeagueFixture {

    @Test
    public void aCrestShowsWhoOfItsTeamPlayedWithTheirPointsAndWhoDidNot() {
        InicioActivity inicio = start(InicioActivity.class, intent(InicioActivity.class));
        RecyclerView crests = (RecyclerView) inicio.findViewById(R.id.recycler_escudos);
        // The sixteenth crest is team 15's.
        crests.scrollToPosition(15);
        idle();
        crests.findViewHolderForAdapterPosition(15).itemView.performClick();
        Intent next = started(inicio);
        assertEquals(PuntosEquipoActivity.class.getName(), next.getComponent().getClassName());

        PuntosEquipoActivity team = start(PuntosEquipoActivity.class, next);

        View played = page(team, 0);
        assertEquals("Luka Moreno, Mario Benítez, Nicolás Torres", names(played));
        assertEquals("20", text(played, R.id.total));
        assertEquals("Iván Soler, Pedro Gil", names(page(team, 1)));

        rows(page(team, 1)).getChildAt(1).performClick();
        idle();
        Intent detail = started(team);
        assertEquals(VerJugadorActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Pedro Gil", ((Jugador) detail.getParcelableExtra("JUGADOR")).getNombre());
    }
}
