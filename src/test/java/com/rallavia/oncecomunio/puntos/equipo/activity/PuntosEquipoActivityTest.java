/*
 * Robolectric test that starts the home screen, clicks the crest at adapter position 15, and
 * follows the intent it sends to the team points screen. That screen's first page lists three
 * players and a total of 20, and its second page lists two players. Clicking a row on the second
 * page opens that player.
 */
package com.rallavia.oncecomunio.puntos.equipo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rallavia.oncecomunio.LeagueFixture;
import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.inicio.activity.InicioActivity;

import org.junit.Test;

public class PuntosEquipoActivityTest extends LeagueFixture {

    @Test
    public void aCrestShowsWhoOfItsTeamPlayedWithTheirPointsAndWhoDidNot() {
        InicioActivity inicio = start(InicioActivity.class, intent(InicioActivity.class));
        RecyclerView crests = (RecyclerView) inicio.findViewById(R.id.recycler_escudos);
        // The sixteenth crest is team 15's.
        crests.scrollToPosition(15);
        // findViewHolderForAdapterPosition returns null for a position with no laid-out view, so
        // the scroll has to settle before the lookup.
        idle();
        crests.findViewHolderForAdapterPosition(15).itemView.performClick();
        Intent next = started(inicio);
        assertEquals(PuntosEquipoActivity.class.getName(), next.getComponent().getClassName());

        // The intent is only recorded by the click, so the test starts the team screen itself with
        // that same intent.
        PuntosEquipoActivity team = start(PuntosEquipoActivity.class, next);

        View played = page(team, 0);
        assertEquals("Luka Moreno, Mario Benítez, Nicolás Torres", names(played));
        assertEquals("20", text(played, R.id.total));
        assertEquals("Iván Soler, Pedro Gil", names(page(team, 1)));

        // Child 1 is the second row, Pedro Gil in the order checked above.
        rows(page(team, 1)).getChildAt(1).performClick();
        assertEquals("Pedro Gil", openedPlayer(team));
    }
}
