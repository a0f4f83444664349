/*
 * Checks that the points screen, opened with a user's page URL, shows that user's total, the
 * starters with their position, grade and grade colour, and the substitutes. It also checks that
 * tapping a row in either list opens the player in that row. tapRow clicks a row and returns the
 * player the activity reports as opened, so each tap is checked on its own.
 */
package com.rallavia.oncecomunio;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class PuntosComActivityTest extends LeagueFixture {

    /**
     * Looks up the list by its view id and clicks the laid-out child at the position, passing the
     * position both as position and as row id, then returns the player the fixture saw opened.
     */
    private static String tapRow(PuntosComActivity activity, int list, int position) {
        ListView rows = (ListView) activity.findViewById(list);
        rows.performItemClick(rows.getChildAt(position), position, position);
        return openedPlayer(activity);
    }

    @Test
    public void aUsersPageShowsStartersWithTheirTotalAndSubstitutes() {
        PuntosComActivity activity = start(PuntosComActivity.class,
                intent(PuntosComActivity.class).putExtra("url", "playerInfo.phtml?pid=234567"));

        assertEquals("18", ((TextView) activity.findViewById(R.id.total)).getText().toString());
        ListView starters = (ListView) activity.findViewById(R.id.list_titulares);
        assertEquals(5, starters.getAdapter().getCount());
        View keeper = starters.getChildAt(0);
        assertEquals("Hugo Serrano", text(keeper, R.id.nombre));
        assertEquals("Portero", text(keeper, R.id.posicion));
        assertEquals("3", text(keeper, R.id.nota));
        // A positive grade such as the keeper's 3 is drawn in the same green used elsewhere for
        // good values.
        assertEquals(Color.parseColor("#00EE00"), ((TextView) keeper.findViewById(R.id.nota)).getCurrentTextColor());
        View substitute = ((ListView) activity.findViewById(R.id.list_suplentes)).getChildAt(0);
        assertEquals("Andrés Luna", text(substitute, R.id.nombre));
        // A substitute's grade reads as a question mark rather than a number.
        assertEquals("?", text(substitute, R.id.nota));

        // The second starter and the first substitute are tapped, so both lists have their own
        // click handling.
        assertEquals("Pablo Ruiz", tapRow(activity, R.id.list_titulares, 1));
        assertEquals("Andrés Luna", tapRow(activity, R.id.list_suplentes, 0));
    }
}
