/*
 * Configures JugadorListAdapter with the fixed third argument 0 and passes the context and player
 * list through unchanged.
 */
package com.rallavia.oncecomunio.jugador.secondary.adapter;

import android.content.Context;

import com.rallavia.oncecomunio.jugador.adapter.JugadorListAdapter;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.List;

public class SecondaryJugadorAdapter extends JugadorListAdapter {
    public SecondaryJugadorAdapter(Context context, List<Jugador> players) {
        super(context, players, 0);
    }
}
