/*
 * Holds the views of a line-up card: the status icon and rating text, on top of the shared card
 * views. JugadorListAdapter creates it when its view mode is not 0.
 */
package com.rallavia.oncecomunio.jugador.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallavia.oncecomunio.R;

public class AlineacionViewHolder extends JugadorItemViewHolder{

	public ImageView estado;
	public TextView nota;

	final JugadorListAdapter parentAdapter;

	public AlineacionViewHolder(JugadorListAdapter adapter, View itemView) {
		super(adapter, itemView);
		parentAdapter = adapter;
		estado = (ImageView)itemView.findViewById(R.id.imageEstado);
		nota = (TextView)itemView.findViewById(R.id.nota);
		
	}








}
