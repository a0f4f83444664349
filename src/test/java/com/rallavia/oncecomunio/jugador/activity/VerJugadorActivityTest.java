/*
 * Checks the player detail screen for players loaded by name through PlayerQueries. It covers each
 * field's value, icon and colour, the rules for round points, difficulty and price, and the
 * opinion text built from status, form, expected role, match difficulty, opponent and price. show
 * passes the loaded player as the "JUGADOR" extra. image reads back the resource id an ImageView's
 * drawable was created from, and opinion returns the text of the dialog the opinion button opens.
 */
package com.rallavia.oncecomunio.jugador.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallavia.oncecomunio.LeagueFixture;
import com.rallavia.oncecomunio.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import app.players.PlayerQueries;

public class VerJugadorActivityTest extends LeagueFixture {

    /**
     * The cast makes putExtra take the Parcelable overload, so the player travels as a parcel.
     */
    static VerJugadorActivity show(String nombre) {
        return start(VerJugadorActivity.class,
                intent(VerJugadorActivity.class).putExtra("JUGADOR", (Parcelable) PlayerQueries.loadPlayer(nombre)));
    }

    private static TextView text(VerJugadorActivity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    private static int image(VerJugadorActivity activity, int id) {
        // Robolectric records the resource id a drawable was created from, which lets the test
        // compare crests and status icons by id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Presses the opinion button and returns the message of the newest dialog.
     */
    private static String opinion(VerJugadorActivity activity) {
        activity.findViewById(R.id.opinion).performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void showsThePlayersDataAndOpinion() throws Exception {
        VerJugadorActivity activity = show("José Martínez");

        assertEquals("José Martínez", text(activity, R.id.nombre).getText().toString());
        assertEquals("7.8", text(activity, R.id.nota).getText().toString());
        assertEquals(R.drawable.status_active, image(activity, R.id.estado));
        assertEquals("Defensa", text(activity, R.id.posicion).getText().toString());
        // The player's own crest is shown next to the home and away crests of the match.
        assertEquals(R.drawable.e18, image(activity, R.id.escudo));
        // Team 18 plays away, at team 2's ground.
        assertEquals(R.drawable.e2, image(activity, R.id.casa));
        assertEquals(R.drawable.e18, image(activity, R.id.fuera));
        // The value is grouped with commas: 3200000 reads "3,200,000".
        assertEquals("3,200,000", text(activity, R.id.valor).getText().toString());
        assertEquals("1.4", text(activity, R.id.ccp).getText().toString());
        // A ccp of 1.4 is drawn in green and the bolsa icon is visible; for the benched player
        // below it turns red and the icon is gone.
        assertEquals(Color.parseColor("#00EE00"), text(activity, R.id.ccp).getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bolsa).getVisibility());
        assertEquals("45", text(activity, R.id.puntosc).getText().toString());
        assertEquals("38", text(activity, R.id.puntosf).getText().toString());
        // The total is the sum of the two point fields: 45 + 38 = 83.
        assertEquals("83", text(activity, R.id.puntosTotal).getText().toString());
        assertEquals("Igualado", text(activity, R.id.dificultad).getText().toString());
        assertEquals("8", text(activity, R.id.puntosJornada).getText().toString());
        // Positive round points are drawn in green; the negative -2 below is drawn in red.
        assertEquals(Color.parseColor("#00EE00"), text(activity, R.id.puntosJornada).getCurrentTextColor());

        assertEquals("José Martínez se encuentra en un estado de forma muy bueno. Se espera que sea titular esta"
                + " jornada en un partido igualado contra el Atlético. Este jugador está a un buen precio para ser"
                + " fichado.", opinion(activity));

        // The photo comes from the site stand-in.
        ImageView foto = (ImageView) activity.findViewById(R.id.foto);
        // Polls for up to ten seconds, every 100 ms, running the looper until the photo's drawable
        // has been set.
        long end = System.currentTimeMillis() + 10000;
        while (foto.getDrawable() == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            idle();
        }
        assertNotNull(foto.getDrawable());
    }

    @Test
    public void roundPointsDifficultyAndPriceFollowTheirRules() {
        // Team 5 has not played the round yet.
        assertEquals("?", text(show("Andrés Luna"), R.id.puntosJornada).getText().toString());
        // A player whose team played but who scored nothing shows "0", unlike the "?" of a team
        // that has not played and the "No ha jugado" of a player left out.
        assertEquals("0", text(show("Diego Ramos"), R.id.puntosJornada).getText().toString());
        VerJugadorActivity benched = show("Iván Soler");
        assertEquals("No ha jugado", text(benched, R.id.puntosJornada).getText().toString());
        assertEquals("Difícil", text(benched, R.id.dificultad).getText().toString());
        assertEquals(Color.parseColor("#EE0000"), text(benched, R.id.ccp).getCurrentTextColor());
        assertEquals(View.GONE, benched.findViewById(R.id.bolsa).getVisibility());

        VerJugadorActivity negative = show("Daniel Pareja");
        assertEquals("-2", text(negative, R.id.puntosJornada).getText().toString());
        assertEquals(Color.parseColor("#EE0000"), text(negative, R.id.puntosJornada).getCurrentTextColor());
        VerJugadorActivity star = show("Lucas Herrera");
        // This player's match is shown as easy and his team's crest as home.
        assertEquals("Fácil", text(star, R.id.dificultad).getText().toString());
        // Team 3 plays at home.
        assertEquals(R.drawable.e3, image(star, R.id.casa));
    }

    @Test
    public void theOpinionFollowsStatusFormAndPrice() {
        // Injury, card accumulation and a red card each give a single fixed sentence with no form
        // or price part.
        assertEquals("Pedro Gil está lesionado y no jugará esta jornada.", opinion(show("Pedro Gil")));
        assertEquals("Éver Castro se perderá el partido de esta jornada por acumulación de tarjetas.",
                opinion(show("Éver Castro")));
        assertEquals("Manuel Prieto se perderá el partido de esta jornada por haber sido expulsado por roja"
                + " directa.", opinion(show("Manuel Prieto")));
        // A doubtful substitute's opinion joins form, expected role, the doubt, match difficulty
        // and opponent, with no price remark.
        assertEquals("Álvaro Núñez se encuentra en un estado de forma bueno. Se espera que esté en el banquillo y"
                + " pueda tener minutos esta jornada aunque arrastra molestias por lo que será duda de última hora en"
                + " un partido igualado contra el Valencia.", opinion(show("Álvaro Núñez")));
        // An excellent star player's text ends with the recommendation to sign him.
        assertTrue(opinion(show("Carlos Vidal")).endsWith("un estado de forma excelente. Se espera que sea titular,"
                + " ya que está siendo una de las estrellas del equipo, en un partido fácil contra el Real Madrid."
                + " Éste sería un gran fichaje para tu equipo."));
        assertTrue(opinion(show("Raúl Ortega")).startsWith("Raúl Ortega se encuentra en un estado de forma malo."
                + " Se espera que no vaya convocado"));
    }
}
