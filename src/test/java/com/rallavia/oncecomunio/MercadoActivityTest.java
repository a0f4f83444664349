/*
 * Drives the market screen on the sample league. The first test opens account 123456, taps the
 * market button and checks each row's texts, drawables and colors, then that tapping a row opens
 * that player's detail. The second test uses account 456789, which has no market rows: the tap
 * shows an error toast and starts no screen.
 */
package com.rallavia.oncecomunio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rallavia.oncecomunio.principal.activity.PrincipalActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MercadoActivityTest extends LeagueFixture {

    /**
     * Robolectric's shadow tells which drawable resource the ImageView was set from, so the test
     * can compare resource ids.
     */
    private static int image(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theMarketListsItsPlayersWithTheLeaguesData() {
        MercadoActivity market = tap(openAccount("123456"), R.id.button_mercado, MercadoActivity.class);
        ListView rows = (ListView) market.findViewById(R.id.list_mercado);
        assertEquals(3, rows.getAdapter().getCount());

        View mario = rows.getChildAt(0);
        assertEquals("Mario Benítez", text(mario, R.id.nombre));
        assertEquals("7.7", text(mario, R.id.nota));
        assertEquals(R.drawable.status_active, image(mario, R.id.imageEstado));
        assertEquals("Delantero", text(mario, R.id.posicion));
        assertEquals(R.drawable.e15, image(mario, R.id.escudo));
        assertEquals("1.1", text(mario, R.id.ccp));
        // A positive ccp, 1.1, shows green, and the third row's negative -0.4 shows red.
        assertEquals(Color.parseColor("#00EE00"), ((TextView) mario.findViewById(R.id.ccp)).getCurrentTextColor());
        assertEquals(View.VISIBLE, mario.findViewById(R.id.money).getVisibility());
        assertEquals("7.200.000", text(mario, R.id.precio));
        assertEquals("7.000.000", text(mario, R.id.valor));
        assertEquals("48", text(mario, R.id.puntos));
        assertEquals("Computer", text(mario, R.id.propietario));

        View samuel = rows.getChildAt(1);
        assertEquals(R.drawable.status_weakened, image(samuel, R.id.imageEstado));
        // Unlike the first row, the second row hides its money icon.
        assertEquals(View.GONE, samuel.findViewById(R.id.money).getVisibility());
        assertEquals("Marta", text(samuel, R.id.propietario));
        View oscar = rows.getChildAt(2);
        assertEquals("-0.4", text(oscar, R.id.ccp));
        assertEquals(Color.parseColor("#EE0000"), ((TextView) oscar.findViewById(R.id.ccp)).getCurrentTextColor());

        // The click passes the third row's view, its position 2 and id 2, and openedPlayer reads
        // the intent it started.
        rows.performItemClick(oscar, 2, 2);
        assertEquals("Óscar Navarro", openedPlayer(market));
    }

    @Test
    public void aLeagueWithoutMarketRowsShowsTheError() {
        PrincipalActivity main = openAccount("456789");
        main.findViewById(R.id.button_mercado).performClick();
        idle();

        assertEquals("Error: No se pudieron descargar los jugadores del mercado de fichajes.",
                ShadowToast.getTextOfLatestToast());
        // No started intent means the tap left the user on the main screen.
        assertNull(started(main));
    }
}
