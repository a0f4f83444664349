/*
 * Splits a squad into starters (isTitular) and substitutes, adds each starter's points to the
 * activity's running total and shows that total, then sorts both lists by ascending position
 * number. SquadDownloadTask builds it once the squad has loaded, and the activity reads the two
 * lists through the getters.
 */
package com.rallavia.oncecomunio;

import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

class JugadorPartition {

    final PuntosComActivity activity;
    private List<Jugador> titulares;
    private List<Jugador> suplentes;

    public JugadorPartition(PuntosComActivity activity, List jugadores) {
        this.activity = activity;
        this.titulares = new ArrayList<>();
        this.suplentes = new ArrayList<>();

        ListIterator iterator = jugadores.listIterator();
        while (iterator.hasNext()) {
            Jugador jugador = (Jugador) iterator.next();

            if (jugador.isTitular()) {
                titulares.add(jugador);
                // puntosTotal is not reset here, so the total accumulates across partitions built
                // for the same activity.
                activity.puntosTotal += jugador.getPuntos();
            } else
                suplentes.add(jugador);
        }

        activity.totalView.setText(String.valueOf(activity.puntosTotal));

        // Collections.sort is stable, so players sharing a position keep the order they had in the
        // downloaded list.
        Collections.sort(titulares, new PosicionComparator(this));
        Collections.sort(suplentes, new PosicionComparator(this));
    }

    public List<Jugador> getTitulares() {
        return titulares;
    }

    public List<Jugador> getSuplentes() {
        return suplentes;
    }
}
