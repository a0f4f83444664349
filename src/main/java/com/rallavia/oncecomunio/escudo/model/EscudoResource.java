/*
 * Static catalogue of team crests. Named constants give each team's display name and numeric id,
 * and escudos pairs them with drawable resources in one fixed, shared list. Lookups work either by
 * list position, which follows the alphabetical order of the names, or by id through a linear
 * search. Both fall back to R.drawable.hsv when nothing matches.
 */
package com.rallavia.oncecomunio.escudo.model;

import com.rallavia.oncecomunio.R;

import java.util.Arrays;
import java.util.List;

public class EscudoResource {


    private static final String ATHLETIC = "Athletic";
    private static final String ATLETICO = "Atlético";
    private static final String BARCELONA = "Barcelona";
    private static final String BETIS = "Betis";
    private static final String CELTA = "Celta";
    private static final String DEPORTIVO = "Deportivo";
    private static final String ESPANYOL = "Espanyol";
    private static final String GETAFE = "Getafe";
    private static final String LEVANTE = "Levante";
    private static final String MALAGA = "Málaga";
    private static final String OSASUNA = "Osasuna";
    private static final String RAYO_VALLECANO = "Rayo Vallecano";
    private static final String REAL_MADRID = "Real Madrid";
    private static final String REAL_SOCIEDAD = "Real Sociedad";
    private static final String SEVILLA = "Sevilla";
    private static final String SPORTING = "Sporting";
    private static final String VALENCIA = "Valencia";
    private static final String VILLARREAL = "Villarreal";
    private static final String EIBAR = "Eibar";
    private static final String LAS_PALMAS = "Las Palmas";
    private static final String GRANADA = "Granada";
    private static final String ALMERIA = "Almería";
    private static final String ELCHE = "Elche";
    private static final String CORDOBA = "Córdoba";
    private static final String VALLADOLID = "Valladolid";

    /**
     * Ids are not consecutive and do not match list positions, so they must not be used as indexes
     * into escudos.
     */
    private static final int ATHLETIC_ID = 1;
    private static final int ATLETICO_ID = 2;
    private static final int BARCELONA_ID = 3;
    private static final int BETIS_ID = 4;
    private static final int CELTA_ID = 5;
    private static final int DEPORTIVO_ID = 6;
    private static final int ESPANYOL_ID = 7;
    private static final int GETAFE_ID = 8;
    private static final int LEVANTE_ID = 10;
    private static final int OSASUNA_ID = 12;
    private static final int REAL_SOCIEDAD_ID = 13;
    private static final int REAL_MADRID_ID = 15;
    private static final int SEVILLA_ID = 17;
    private static final int VALENCIA_ID = 18;
    private static final int VILLARREAL_ID = 19;
    private static final int VALLADOLID_ID = 21;
    private static final int ALMERIA_ID = 22;
    private static final int MALAGA_ID = 65;
    private static final int SPORTING_ID = 64;
    private static final int RAYO_VALLECANO_ID = 70;
    private static final int GRANADA_ID = 71;
    private static final int EIBAR_ID = 76;
    private static final int ELCHE_ID = 75;
    private static final int CORDOBA_ID = 86;
    private static final int LAS_PALMAS_ID = 87;

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException. Because the field is public and shared, any change made
     * through it is seen by every caller. Entries are ordered by name, not by id.
     */
    public static final List<Escudo> escudos = Arrays.asList(
            new Escudo(ATHLETIC_ID, R.drawable.e1, ATHLETIC),
            new Escudo(ATLETICO_ID, R.drawable.e2, ATLETICO),
            new Escudo(BARCELONA_ID, R.drawable.e3, BARCELONA),
            new Escudo(BETIS_ID, R.drawable.e4, BETIS),
            new Escudo(CELTA_ID, R.drawable.e5, CELTA),
            new Escudo(DEPORTIVO_ID, R.drawable.e6, DEPORTIVO),
            new Escudo(EIBAR_ID, R.drawable.e76, EIBAR),
            new Escudo(ESPANYOL_ID, R.drawable.e7, ESPANYOL),
            new Escudo(GETAFE_ID, R.drawable.e8, GETAFE),
            new Escudo(GRANADA_ID, R.drawable.e71, GRANADA),
            new Escudo(LAS_PALMAS_ID, R.drawable.e87, LAS_PALMAS),
            new Escudo(LEVANTE_ID, R.drawable.e10, LEVANTE),
            new Escudo(MALAGA_ID, R.drawable.e65, MALAGA),
            new Escudo(RAYO_VALLECANO_ID, R.drawable.e70, RAYO_VALLECANO),
            new Escudo(REAL_SOCIEDAD_ID, R.drawable.e13, REAL_SOCIEDAD),

            new Escudo(REAL_MADRID_ID, R.drawable.e15, REAL_MADRID),
            new Escudo(SEVILLA_ID, R.drawable.e17, SEVILLA),
            new Escudo(SPORTING_ID, R.drawable.e64, SPORTING),
            new Escudo(VALENCIA_ID, R.drawable.e18, VALENCIA),
            new Escudo(VILLARREAL_ID, R.drawable.e19, VILLARREAL)
            );

    /**
     * Returns the shared list itself rather than a copy.
     */
    public static List<Escudo> getEscudos() { return escudos; }

    /**
     * Returns 20, the number of entries in escudos.
     */
    public static int getEscudosSize() {
        return escudos.size();
    }

    // Falls back to the default drawable when the position is past the end of the list
    public static int getEscudoResourceAlpha(int position) {
        return position < escudos.size() ? escudos.get(position).getResource()
                : R.drawable.hsv;
    }

    // Returns -1 when no escudo has the given id
    static int indexOfById(int id) {
        // Scans in list order and returns the first match. The ids in the list are unique, so at
        // most one entry can match.
        int pos = 0;
        for (Escudo escudo : escudos) {
            if (escudo.getId() == id)
                return pos;
            else
                pos++;
        }
        return -1;
    }


    /**
     * Maps an id to its drawable through its position. Id 76 is found at position 6 and yields
     * R.drawable.e76, while an id with no entry, such as 9, yields R.drawable.hsv.
     */
    public static int getEscudoResourceById(int id) {
        int position = indexOfById(id);
        return position > -1 ? escudos.get(position).getResource()
                : R.drawable.hsv;
    }
}
