/*
 * Orders players by ascending position number, so for example a goalkeeper with position 1 sorts
 * before a forward with position 4. Equal positions compare as 0, which lets a stable sort keep
 * their existing order.
 */
package com.rallavia.oncecomunio;

import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.Comparator;

public class PosicionComparator implements Comparator{

    final JugadorPartition partition;
    public PosicionComparator(JugadorPartition partition){
        this.partition = partition;
    }

    @Override
    public int compare(Object jugador, Object otroJugador) {
        return comparePosicion((Jugador) jugador, (Jugador) otroJugador);
    }

    public int comparePosicion(Jugador jugador, Jugador otroJugador){
        // Explicit comparisons instead of subtraction make the result exactly -1, 0 or 1.
        if (jugador.getPosicion() > otroJugador.getPosicion())
            return 1;
        else if (jugador.getPosicion() < otroJugador.getPosicion())
            return -1;
        else
            return 0;
    }


}
