/*
 * Robolectric tests of the points screen reached from the account "123456". The screen has a first
 * page with a list, a total, a share button and a pitch button, and a second page with a further
 * list. The tests check which names each page lists, the colour of each points card, the text the
 * share button sends, and the pitch screen the pitch button opens. Rows are found by the name they
 * show, and pitch views by ids built from strings.
 */
package com.rallavia.oncecomunio.puntos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallavia.oncecomunio.LeagueFixture;
import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.VerCampoPuntosActivity;

import org.junit.Test;

public class PuntosActivityTest extends LeagueFixture {

    /**
     * Taps button_puntos on the screen that openAccount("123456") returns, and expects the tap to
     * open a PuntosActivity.
     */
    private static PuntosActivity myPoints() {
        return tap(openAccount("123456"), R.id.button_puntos, PuntosActivity.class);
    }

    /**
     * Only rows the RecyclerView has laid out are its children, so a player scrolled out of view
     * is not found here.
     */
    private static View row(View page, String nombre) {
        RecyclerView list = rows(page);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.nombre).equals(nombre)) {
                return list.getChildAt(i);
            }
        }
        // Failing with the player's name in the message shows which row was expected.
        throw new AssertionError(nombre + " is not listed");
    }

    @Test
    public void myPointsListStartersWithTheirTotalAndSubstitutes() {
        PuntosActivity activity = myPoints();

        View starters = page(activity, 0);
        assertEquals("Marcos Ferrer, Carlos Vidal, José Martínez, Diego Ramos, Álvaro Núñez, Sergio Blanco, Luka Moreno,"
                + " Daniel Pareja, Kevin O'Connor, Lucas Herrera, Mario Benítez, Iago Vázquez", names(starters));
        assertEquals("61", text(starters, R.id.total));
        assertEquals(View.VISIBLE, starters.findViewById(R.id.compartir).getVisibility());
        assertEquals(View.VISIBLE, starters.findViewById(R.id.buttonCampo).getVisibility());
        assertEquals("Iván Soler, Raúl Ortega, Pedro Gil, Éver Castro", names(page(activity, 1)));

        // The row is looked up again on a fresh page(activity, 0) call before it is clicked.
        row(page(activity, 0), "Carlos Vidal").performClick();
        assertEquals("Carlos Vidal", openedPlayer(activity));
    }

    @Test
    public void pointCardsAreColouredByTheirRound() {
        View starters = page(myPoints(), 0);
        // Each card pairs a name with its shown points and expected colour: -2 red, 2 yellow, 6
        // light green, 10 green, "?" light blue and 0 brown.
        Object[][] cards = {
                {"Daniel Pareja", "-2", R.color.card_red},
                {"Álvaro Núñez", "2", R.color.card_yellow},
                {"Marcos Ferrer", "6", R.color.card_green_light},
                {"Carlos Vidal", "10", R.color.card_green},
                {"Kevin O'Connor", "?", R.color.card_blue_light},
                {"Diego Ramos", "0", R.color.card_brown}};
        for (Object[] card : cards) {
            View row = row(starters, (String) card[0]);
            assertEquals(card[1], text(row, R.id.puntos));
            // The card colour is compared as resolved ints, through the page's own Resources.
            assertEquals(starters.getResources().getColor((Integer) card[2]),
                    ((CardView) row.findViewById(R.id.card_jugador)).getCardBackgroundColor().getDefaultColor());
        }
    }

    @Test
    public void shareSendsTheShownPoints() {
        PuntosActivity activity = myPoints();

        page(activity, 0).findViewById(R.id.compartir).performClick();

        Intent share = started(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text starts with a header line carrying the total, then has one "name: points" line
        // per row in list order, and has no newline after the last row.
        assertTrue(text.startsWith("Mis puntos de la jornada: 61\nMarcos Ferrer: 6\n"));
        assertTrue(text.endsWith("\nIago Vázquez: 0"));
    }

    @Test
    public void thePitchShowsEachStarterInASlotOfHisPosition() {
        PuntosActivity activity = myPoints();
        // The value is unused; it is page 0 on which the first test finds buttonCampo.
        page(activity, 0);
        VerCampoPuntosActivity pitch = tap(activity, R.id.buttonCampo, VerCampoPuntosActivity.class);

        // Columns are slot suffix, name, points text and text colour; on the pitch both 0 and "?"
        // are white, unlike their list cards.
        String[][] slots = {
                {"Por0", "Marcos Ferrer", "6", "#00EE00"},
                {"Def0", "Carlos Vidal", "10", "#00EE00"},
                {"Def2", "Diego Ramos", "0", "#FFFFFF"},
                {"Def3", "Álvaro Núñez", "2", "#EEEE00"},
                {"Cen2", "Daniel Pareja", "-2", "#EE0000"},
                {"Cen3", "Kevin O'Connor", "?", "#FFFFFF"},
                {"Del1", "Mario Benítez", "7", "#00EE00"}};
        View screen = pitch.getWindow().getDecorView();
        for (String[] slot : slots) {
            // Ids such as NombrePor0 and DatoPor0 are looked up by name through id(), so a renamed
            // layout view breaks this lookup.
            assertEquals(slot[1], text(screen, id(screen, "Nombre" + slot[0])));
            TextView dato = (TextView) screen.findViewById(id(screen, "Dato" + slot[0]));
            assertEquals(slot[2], dato.getText().toString());
            assertEquals(Color.parseColor(slot[3]), dato.getCurrentTextColor());
        }
        // The shirt is checked by the drawable resource its image view was created from.
        assertEquals(R.drawable.c3, shadowOf(((ImageView) pitch.findViewById(R.id.CamisetaPor0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.c15, shadowOf(((ImageView) pitch.findViewById(R.id.CamisetaDel1)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, pitch.findViewById(R.id.Delantero2).getVisibility());
        assertEquals(View.GONE, pitch.findViewById(R.id.Centrocampista4).getVisibility());
        assertEquals("61", text(screen, R.id.totalPuntos));
    }

    /**
     * Resolves a view id from its resource name in the app's package; Resources.getIdentifier
     * returns 0 when no id has that name.
     */
    private static int id(View view, String name) {
        return view.getResources().getIdentifier(name, "id", view.getContext().getPackageName());
    }
}
