/*
 * Points-card holder: adds the points text to the shared card views. JugadorListAdapter creates it
 * when its view mode is 0 and fills it by score.
 */
package com.rallavia.oncecomunio.jugador.adapter;

import android.view.View;
import android.widget.TextView;

import com.rallavia.oncecomunio.R;

public class PuntosViewHolder extends JugadorItemViewHolder{

	public TextView puntos;
	
	final JugadorListAdapter parentAdapter;

	public PuntosViewHolder(JugadorListAdapter adapter, View itemView) {
		super(adapter, itemView);
		parentAdapter = adapter;
		puntos = (TextView)itemView.findViewById(R.id.puntos);
	}






}
