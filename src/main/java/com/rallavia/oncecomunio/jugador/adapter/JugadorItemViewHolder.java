/*
 * Base holder for both player card layouts. The constructor looks up the name, position, photo,
 * crest and card views that both layouts share, and registers the holder as its item's click
 * listener. On a click it passes the view and the holder's position to the adapter's listener. The
 * listener is read at click time, so one set after the holders were built still receives clicks.
 */
package com.rallavia.oncecomunio.jugador.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.core.model.RoundedCornersImageView;

public abstract class JugadorItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

	final JugadorListAdapter adapter;

	public TextView nombre;
	public TextView posicion;
	public RoundedCornersImageView foto;
	public ImageView escudo;
	public CardView card;


	public JugadorItemViewHolder(JugadorListAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		card = (CardView)itemView.findViewById(R.id.card_jugador);
		nombre = (TextView)itemView.findViewById(R.id.nombre);
		posicion = (TextView)itemView.findViewById(R.id.posicion);
		foto = (RoundedCornersImageView)itemView.findViewById(R.id.foto);
		escudo = (ImageView)itemView.findViewById(R.id.escudo);
		// Registered once per holder. Clicks are forwarded only after setOnItemClickListener has been
		// called with a non-null listener.
		itemView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		if(adapter.clickListener != null)
			adapter.clickListener.onItemClick(v, getPosition());
		
	}






}
