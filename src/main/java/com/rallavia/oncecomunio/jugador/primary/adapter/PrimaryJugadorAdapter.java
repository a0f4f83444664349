/*
 * Configures JugadorListAdapter with the fixed third argument 1 and passes the context and player
 * list through unchanged.
 */
package com.rallavia.oncecomunio.jugador.primary.adapter;

import android.content.Context;

import com.rallavia.oncecomunio.jugador.adapter.JugadorListAdapter;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.List;

public class PrimaryJugadorAdapter extends JugadorListAdapter {
    public PrimaryJugadorAdapter(Context context, List<Jugador> players) {
        super(context, players, 1);
    }
}
