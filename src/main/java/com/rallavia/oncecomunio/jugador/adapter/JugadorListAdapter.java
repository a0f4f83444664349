/*
 * Turns a list of Jugador into cards in one of two modes fixed at construction. viewMode 0 builds
 * points cards and any other value builds line-up cards. onCreateViewHolder picks the layout and
 * holder subclass. onBindViewHolder fills the shared fields, loads the photo with Picasso, then
 * branches on the holder's class to colour the card by points or by availability. Clicks reach the
 * listener from setOnItemClickListener through the holders.
 */
package com.rallavia.oncecomunio.jugador.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.List;

public class JugadorListAdapter extends RecyclerView.Adapter<JugadorItemViewHolder>{

	
	/**
	 * The caller's list is kept as given, not copied, so changes to it need an adapter notify
	 * before they show.
	 */
	protected List<Jugador> jugadores;
	/**
	 * Package-private so each holder can read it on a click; it stays null until
	 * setOnItemClickListener is called.
	 */
	JugadorItemClickListenerInterface clickListener;
	private int viewMode;


	private Context context;

	public JugadorListAdapter(Context context, List<Jugador> jugadores, int viewMode){
		this.context = context;
		this.jugadores = jugadores; 
		this.viewMode = viewMode;
	}

	@Override
	public JugadorItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

		View v;
		JugadorItemViewHolder holder;
		
		// viewType is ignored, so every holder from this adapter is the same subclass and the
		// instanceof branches in onBindViewHolder always take the same path.
		if(viewMode == 0){
			v = LayoutInflater.from(viewGroup.getContext()).
					inflate(R.layout.card_jugador_puntos, viewGroup, false);
			holder = new PuntosViewHolder(this,v);
		}
		else{
			v = LayoutInflater.from(viewGroup.getContext()).
					inflate(R.layout.card_jugador_alineacion, viewGroup, false);
			holder = new AlineacionViewHolder(this,v);
		}
		
		

		return holder;
	}

	@Override
	public void onBindViewHolder(JugadorItemViewHolder holder, int position) {
		
		Jugador jugador = jugadores.get(position);
		

		holder.nombre.setText(jugador.getNombre());
		holder.posicion.setText(jugador.getPosicionString());
		holder.escudo.setImageResource(jugador.getEscudo());
		
		
		// The photo address is built only from the player id, and Picasso loads it asynchronously
		// into the rounded image view.
		String url = "http://www.comunio.es/tradablePhoto.phtml/d/" + jugador.getId() + ".gif";
		
		Picasso.with(context).load(url).into(holder.foto);
		

		// Each branch below sets both the text and the card colour, so a recycled card never keeps
		// values from its previous player.
		if(holder instanceof PuntosViewHolder){
			PuntosViewHolder holderPuntos = (PuntosViewHolder) holder;
			int puntos = jugador.getPuntos();
			// Colour bands for non-zero points: below 0 is red, 1 or 2 yellow, 3 to 6 light green,
			// 7 or more green. For example, 5 fails the first two tests and gets light green.
			if(puntos != 0){
				holderPuntos.puntos.setText(String.valueOf(puntos));
				if(puntos < 0)
					holderPuntos.card.setCardBackgroundColor(context.getResources().getColor(R.color.card_red));
				else if(puntos <= 2)
					holderPuntos.card.setCardBackgroundColor(context.getResources().getColor(R.color.card_yellow));
				else if(puntos <= 6)
					holderPuntos.card.setCardBackgroundColor(context.getResources().getColor(R.color.card_green_light));
				else 
					holderPuntos.card.setCardBackgroundColor(context.getResources().getColor(R.color.card_green));
			}
			else{
				
				// Zero points has three cases: the team has not played yet ("?"), the player
				// played and scored 0, or the team played without him.
				if(!jugador.isEquipo_jugo()){
					holderPuntos.puntos.setText("?");
					
					holderPuntos.card.setCardBackgroundColor(context.getResources().getColor(R.color.card_blue_light));
				}
				else{
					if(jugador.isHa_jugado()){
						holderPuntos.puntos.setText("0");
						
						holderPuntos.card.setCardBackgroundColor(context.getResources().getColor(R.color.card_brown));
					}
					else{
						holderPuntos.puntos.setText("No ha jugado");
						holderPuntos.card.setCardBackgroundColor(context.getResources().getColor(R.color.card_gray_light));
					}
						
				}
				
			}
		}
		else if(holder instanceof AlineacionViewHolder){
			AlineacionViewHolder holderAlineacion = (AlineacionViewHolder) holder;
			holderAlineacion.estado.setImageResource(jugador.getTipobajaResource());
			holderAlineacion.nota.setText(String.valueOf(jugador.getNota()));
			
			
			
			
			
			// tipoBaja must be non-null because equals is called on it. Only "ok", "molestias" and
			// "lesion" get their own colours (green, yellow, red); every other value, listed or
			// not, ends in light gray.
			String tipoBaja = jugador.getTipobaja();
			
			if(tipoBaja.equals("ok"))
				holderAlineacion.card.setCardBackgroundColor(context.getResources().getColor(R.color.card_green));
			
			
			
			else if(tipoBaja.equals("molestias"))
				holderAlineacion.card.setCardBackgroundColor(context.getResources().getColor(R.color.card_yellow));
			else if(tipoBaja.equals("lesion"))
				holderAlineacion.card.setCardBackgroundColor(context.getResources().getColor(R.color.card_red));
			else if(tipoBaja.equals("no_convocado"))
				holderAlineacion.card.setCardBackgroundColor(context.getResources().getColor(R.color.card_gray_light));
			else if(tipoBaja.equals("acumulacion"))
				holderAlineacion.card.setCardBackgroundColor(context.getResources().getColor(R.color.card_gray_light));
			else if(tipoBaja.equals("doble_tarjeta"))
				holderAlineacion.card.setCardBackgroundColor(context.getResources().getColor(R.color.card_gray_light));
			else if(tipoBaja.equals("roja_directa"))
				holderAlineacion.card.setCardBackgroundColor(context.getResources().getColor(R.color.card_gray_light));
			else if(tipoBaja.equals("b"))
				holderAlineacion.card.setCardBackgroundColor(context.getResources().getColor(R.color.card_gray_light));
			else
				holderAlineacion.card.setCardBackgroundColor(context.getResources().getColor(R.color.card_gray_light));
			
			
		}
		
		
		
		
		

	}

	@Override
	public int getItemCount() {
		return jugadores.size();
	}

	/**
	 * Passing null stops forwarding clicks, since each holder checks the field before calling it.
	 */
	public void setOnItemClickListener(JugadorItemClickListenerInterface itemClickListener) {
		this.clickListener = itemClickListener;        
	}

	/**
	 * Lets click listeners map a reported position back to its player; a position outside the list
	 * throws.
	 */
	public Jugador getJugador(int position){
		return jugadores.get(position);
		
	}
}
