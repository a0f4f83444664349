/*
 * Fills a player-detail screen from a Jugador that the launching Intent carries under "JUGADOR",
 * as PlayerDownloadTask sends it, then wires the Opinión button to an OpinionClickListener. Every
 * value is read once in onCreate and nothing is refreshed afterwards. If the extra is absent,
 * jugador is null and the first getter call throws. Colours follow one scheme: red for negative or
 * hard, yellowish for middle values, green otherwise.
 */
package com.rallavia.oncecomunio.jugador.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.core.activity.BaseActivity;
import com.rallavia.oncecomunio.core.model.RoundedCornersImageView;
import com.rallavia.oncecomunio.escudo.model.EscudoResource;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.text.DecimalFormat;

/**
 * setupToolbar and loadBanner, used in onCreate, come from BaseActivity.
 */
public class VerJugadorActivity extends BaseActivity {

    /**
     * Ad unit identifier passed to loadBanner.
     */
    private final String adUnitId = "ca-app-pub-0000000000000000/0000000000";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_ver_jugador);
        setupToolbar(true);
        loadBanner(this, adUnitId);

        // Objeto jugador
        Jugador jugador = getIntent().getParcelableExtra("JUGADOR");
        
        // Componentes de la vista
        RoundedCornersImageView foto = (RoundedCornersImageView) findViewById(R.id.foto);
        TextView nombre = (TextView) findViewById(R.id.nombre);
        TextView nota = (TextView) findViewById(R.id.nota);
        ImageView estado = (ImageView) findViewById(R.id.estado);
        TextView posicion = (TextView) findViewById(R.id.posicion);
        ImageView escudo = (ImageView) findViewById(R.id.escudo);
        ImageView casa = (ImageView) findViewById(R.id.casa);
        ImageView fuera = (ImageView) findViewById(R.id.fuera);
        TextView valor = (TextView) findViewById(R.id.valor);
        TextView ccp = (TextView) findViewById(R.id.ccp);
        ImageView bolsa = (ImageView) findViewById(R.id.bolsa);
        TextView puntosTotal = (TextView) findViewById(R.id.puntosTotal);
        TextView puntosC = (TextView) findViewById(R.id.puntosc);
        TextView puntosF = (TextView) findViewById(R.id.puntosf);
        TextView dificultad = (TextView) findViewById(R.id.dificultad);
        TextView puntosJornada = (TextView) findViewById(R.id.puntosJornada);
        
        // Carga de la imagen del jugador
        String url = "http://www.comunio.es/tradablePhoto.phtml/d/" + jugador.getId() + ".gif";
        // Picasso downloads the image off the main thread and sets it on foto when ready, so
        // onCreate does not wait. The URL is built from the player's id.
        Picasso.with(this).load(url).into(foto);
        
        nombre.setText(jugador.getNombre());
        nota.setText(String.valueOf(jugador.getNota()));
        // getTipobajaResource yields the drawable resource id for the player's availability.
        estado.setImageDrawable(getResources().getDrawable(jugador.getTipobajaResource()));
        posicion.setText(jugador.getPosicionString());
        
        int equipo = jugador.getEquipo();
        int rival = jugador.getRival();
        // escudo always shows the player's own team crest.
        escudo.setImageDrawable(getResources().getDrawable(
                EscudoResource.getEscudoResourceById(equipo)));
        // With isJcasa true, the own crest goes to casa and the rival's to fuera. When false, the
        // two are swapped.
        if(jugador.isJcasa()) {
            casa.setImageDrawable(getResources().getDrawable(
                    EscudoResource.getEscudoResourceById(equipo)));
            fuera.setImageDrawable(getResources().getDrawable(
                    EscudoResource.getEscudoResourceById(rival)));
        }
        else {
            casa.setImageDrawable(getResources().getDrawable(
                    EscudoResource.getEscudoResourceById(rival)));
            fuera.setImageDrawable(getResources().getDrawable(
                    EscudoResource.getEscudoResourceById(equipo)));
        }
        
        // Formateamos el valor del jugador (incluyendo los separadores de miles)
                // This pattern adds grouping separators using the default locale's symbol, e.g. 1234567
        // shows as 1,234,567 or 1.234.567.
        DecimalFormat decimalFormat = new DecimalFormat("###,###.##");
        // Shows at most two fraction digits and drops trailing zeros. For example, 2500000.0 shows
        // as 2,500,000, and 1234.567 rounds to 1,234.57.
        valor.setText(decimalFormat.format(jugador.getValor()));
        
        // ccp drives its text, its colour and the bolsa icon. The icon uses the same test as the
        // opinion's price and star sentence.
        double valorCcp = jugador.getCcp();
        // String.valueOf on a double always shows a fraction, so 2 prints as "2.0".
        ccp.setText(String.valueOf(valorCcp));
        // Zero counts as green; only negative values turn red.
        if (valorCcp < 0)
            ccp.setTextColor(Color.parseColor("#EE0000")); // Rojo
        else
            ccp.setTextColor(Color.parseColor("#00EE00")); // Verde
        
        // Miramos si este jugador está a buen precio o es una estrella
        if (valorCcp > 1.0 || jugador.getEstado() == 5)
            bolsa.setVisibility(View.VISIBLE);
        else
            bolsa.setVisibility(View.GONE);
        
        // Puntuación total, casa, fuera y dificultad
        int puntosCasa = jugador.getPuntosc();
        int puntosFuera = jugador.getPuntosf();
        // The total is the int sum of home and away points.
        puntosTotal.setText(String.valueOf(puntosCasa + puntosFuera));
        puntosC.setText(String.valueOf(puntosCasa));
        puntosF.setText(String.valueOf(puntosFuera));
        
        double pganar = jugador.getPganar();
        // The lower bounds are inclusive and mirror OpinionClickListener. A pganar of exactly 0.25
        // is "Igualado", and 0.5 is "Fácil".
        if (pganar < 0.25) {
            dificultad.setText("Difícil");
            dificultad.setTextColor(Color.parseColor("#EE0000")); // Rojo
        }
        else if (pganar < 0.5) {
            dificultad.setText("Igualado");
            dificultad.setTextColor(Color.parseColor("#EEEE00")); // Amarillento
        }
        else {
            dificultad.setText("Fácil");
            dificultad.setTextColor(Color.parseColor("#00EE00")); // Verde
        }
        
        // Puntos de la jornada
        int puntos = jugador.getPuntos();
        // Non-zero points are shown large and coloured: -1 is red, 1 or 2 yellowish, and 3 or more
        // green.
        if (puntos != 0) {
            puntosJornada.setText(String.valueOf(puntos));
            puntosJornada.setTextSize(32);
            if (puntos < 0)
                puntosJornada.setTextColor(Color.parseColor("#EE0000")); // Rojo
            else if (puntos <= 2)
                puntosJornada.setTextColor(Color.parseColor("#EEEE00")); // Amarillento
            else
                puntosJornada.setTextColor(Color.parseColor("#00EE00")); // Verde
        }
        else {
            // Zero points are split three ways. If the team has not played, "?" is shown. If the
            // team and the player both played, "0" is shown. Otherwise the text is "No ha jugado".
            if (!jugador.isEquipo_jugo()) {
                puntosJornada.setText("?");
                puntosJornada.setTextSize(32);
                puntosJornada.setTextColor(getResources().getColor(R.color.text_color_gray));
            }
            else if (jugador.isHa_jugado()) {
                puntosJornada.setText("0");
                puntosJornada.setTextSize(32);
                puntosJornada.setTextColor(getResources().getColor(R.color.text_color_gray));
            }
            else {
                puntosJornada.setText("No ha jugado");
                // The longer text uses 14 instead of the 32 used for numbers.
                puntosJornada.setTextSize(14);
                puntosJornada.setTextColor(getResources().getColor(R.color.text_color_gray));
            }
        }
        
        Button opinion = (Button) findViewById(R.id.opinion);
        // The listener keeps this activity and the same Jugador, and builds a fresh dialog on each
        // click.
        opinion.setOnClickListener(new OpinionClickListener(this, jugador));
    }

    
}
