/*
 * Builds a Spanish opinion about one player and shows it in an AlertDialog titled "Opinión" with
 * an "Ok" button. The text is computed on each click from the Jugador given at construction. nota
 * becomes a form word, the estado and rival codes become phrases, and pganar becomes a difficulty
 * word. tipobaja then chooses the sentence template, and a recommendation may be appended.
 * VerJugadorActivity creates one listener for its Opinión button and also supplies the dialog's
 * context, while OpinionDialogListener closes the dialog.
 */
package com.rallavia.oncecomunio.jugador.activity;

import android.app.AlertDialog;
import android.view.View;

import com.rallavia.oncecomunio.jugador.model.Jugador;

/**
 * Both fields are set once in the constructor and read on every click.
 */
class OpinionClickListener implements View.OnClickListener {
    
    /** A <code>VerJugadorActivity</code> context. */
    final VerJugadorActivity activity;
    /** Jugador a mostrar opinión. */
    final Jugador jugador;
    
    /** 
     * Crea un nuevo listener para el botón "Opinión".
     * @param verJugadorActivity  actividad asociada para VerJugadorActivity
     * @param jugador  jugador a mostrar su opinión
     */ 
    OpinionClickListener(VerJugadorActivity verJugadorActivity, Jugador jugador) {
        activity = verJugadorActivity;
        this.jugador = jugador;
    }
    
    @Override
    public void onClick(View v) {
        // Every branch of the tipobaja chain assigns mensaje, so it is always set before the
        // append and the dialog.
        String mensaje;
        // Nota
        double nota = jugador.getNota();
        String forma;
        // Bands are half-open with the lower bound inclusive. A nota of 6.5 fails "< 4" and "< 6"
        // and passes "< 7", giving "bueno". Exactly 8 or higher gives "excelente", and any
        // negative value gives "malo".
        if (nota < 4)
            forma = "malo";
        else if (nota < 6)
            forma = "normal";
        else if (nota < 7)
            forma = "bueno";
        else if (nota < 8)
            forma = "muy bueno";
        else
            forma = "excelente";
        
        // Estado
        String estado = "";
        // Only codes 1 to 5 are mapped; any other estado leaves the empty string in the sentence.
        switch(jugador.getEstado()) {
            case 1:
                estado = "no vaya convocado";
                break;
            case 2:
                estado = "esté en el banquillo pero no juegue esta jornada";
                break;
            case 3:
                estado = "esté en el banquillo y pueda tener minutos esta jornada";
                break;
            case 4:
                estado = "sea titular esta jornada";
                break;
            case 5:
                // This phrase ends with a comma because the templates continue it with " en un
                // partido" or " aunque arrastra molestias".
                estado = "sea titular, ya que está siendo una de las estrellas del equipo,";
                break;
        }
        // Dificultad
        double pganar = jugador.getPganar();
        String dificultad;
        // The cutoffs match VerJugadorActivity's difficulty label. For example, pganar 0.3 fails
        // "< 0.25" and passes "< 0.5", giving "igualado", while 0.25 itself is also "igualado".
        if (pganar < 0.25)
            dificultad = "difícil";
        else if (pganar < 0.5)
            dificultad = "igualado";
        else
            dificultad = "fácil";
        
        // Rival
        String rival = "";
        // Maps a numeric rival code to a team phrase with its article. Codes not listed leave
        // rival empty, so the sentence ends with "contra" and no name.
        switch(jugador.getRival()) {
            case 1:
                rival = "el Athletic";
                break;
            case 2:
                rival = "el Atlético";
                break;
            case 3:
                rival = "el Barcelona";
                break;
            case 5:
                rival = "el Celta";
                break;
            case 6:
                rival = "el Deportivo";
                break;
            case 7:
                rival = "el Espanyol";
                break;
            case 8:
                rival = "el Getafe";
                break;
            case 10:
                rival = "el Levante";
                break;
            case 13:
                rival = "la Real Sociedad";
                break;
            case 15:
                rival = "el Real Madrid";
                break;
            case 17:
                rival = "el Sevilla";
                break;
            case 18:
                rival = "el Valencia";
                break;
            case 19:
                rival = "el Villareal";
                break;
            case 22:
                rival = "el Almería";
                break;
            case 65:
                rival = "el Málaga";
                break;
            case 70:
                rival = "el Rayo";
                break;
            case 71:
                rival = "el Granada";
                break;
            case 75:
                rival = "el Elche";
                break;
            case 76:
                rival = "el Eibar";
                break;
            case 86:
                rival = "el Córdoba";
                break;
        }
        // Opinión
        String tipobaja = jugador.getTipobaja();
        // equals is called on tipobaja, so getTipobaja must not return null. Only "ok" and
        // "molestias" use forma, estado, dificultad and rival. The other known values give fixed
        // sentences, and any unrecognised value falls through to the generic last branch.
        if (tipobaja.equals("ok"))
            mensaje = jugador.getNombre() + " se encuentra en un estado de forma " + forma 
            + ". Se espera que " + estado + " en un partido " + dificultad + " contra " 
            + rival + ".";
        else if (tipobaja.equals("molestias"))
            mensaje = jugador.getNombre() + " se encuentra en un estado de forma " + forma 
            + ". Se espera que " + estado + " aunque arrastra molestias por lo que será duda de última hora"
            + " en un partido " + dificultad + " contra " 
            + rival + ".";
        else if (tipobaja.equals("lesion"))
            mensaje = jugador.getNombre() + " está lesionado y no jugará esta jornada.";
        else if (tipobaja.equals("no_convocado"))
            mensaje = jugador.getNombre() + " no ha sido convocado para el partido de esta "
            + "jornada.";
        else if (tipobaja.equals("acumulacion"))
            mensaje = jugador.getNombre() + " se perderá el partido de esta jornada por "
            + "acumulación de tarjetas.";
        else if (tipobaja.equals("doble_tarjeta"))
            mensaje = jugador.getNombre() + " se perderá el partido de esta jornada por "
            + "haber sido expulsado por doble amarilla.";
        else if (tipobaja.equals("roja_directa"))
            mensaje = jugador.getNombre() + " se perderá el partido de esta jornada por "
            + "haber sido expulsado por roja directa.";
        else
            mensaje = jugador.getNombre() + " se perderá el aprtido de esta jornada.";
        
        // Appended after every template, including injuries and suspensions. Estado 5 wins over
        // ccp. Otherwise a ccp of 1.5 adds the price sentence, while exactly 1 adds nothing. This
        // is the same condition that shows the bolsa icon in VerJugadorActivity.
        if (jugador.getEstado() == 5)
            mensaje += " Éste sería un gran fichaje para tu equipo.";
        else if (jugador.getCcp() > 1)
            mensaje += " Este jugador está a un buen precio para ser fichado.";
        
        // Mostrar mensaje
        new AlertDialog.Builder(activity).setTitle("Opinión").setMessage(mensaje)
                .setPositiveButton("Ok", new OpinionDialogListener(this)).show();
    }

}
