/*
 * Fills each market list row from a list of Jugador objects, reusing row views through a
 * PlayerViewHolder kept as the view's tag. getView sets the name, grade, a status icon chosen from
 * a status string, a position label, the team badge, a colored ccp figure with an optional money
 * icon and four text fields. MercadoItemClickListener reads the same tag to get the tapped
 * player's name.
 */
package com.rallavia.oncecomunio;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallavia.oncecomunio.escudo.model.EscudoResource;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.List;

/**
 * Adaptador para la lista de jugadores a mostrar en el mercado.
 */
class MercadoPlayerAdapter extends ArrayAdapter {
	
	/**
	 * Used here only to reach resources for the status icons and badges; the inflater comes from
	 * activity.
	 */
	final MercadoActivity mercadoActivity;
	Activity activity;
	List<Jugador> players;

	/**
	 * players is handed to ArrayAdapter, which supplies the row count, and is kept here so getView
	 * can read each row by position.
	 */
	MercadoPlayerAdapter(MercadoActivity mercadoActivity, Activity activity, List players) {
		super(activity, R.layout.lisitemmercado, players);
		this.mercadoActivity = mercadoActivity;
		this.activity = activity;
		this.players = players;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
	
		PlayerViewHolder holder;
		// A null view means no row can be recycled, so a row is inflated and its children are
		// looked up once; a recycled row takes the holder from its tag instead.
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.lisitemmercado, null);
			holder = new PlayerViewHolder();
			holder.name = (TextView) view.findViewById(R.id.nombre);
			holder.grade = (TextView) view.findViewById(R.id.nota);
			holder.statusImage = (ImageView) view.findViewById(R.id.imageEstado);
			holder.position = (TextView) view.findViewById(R.id.posicion);
			holder.badge = (ImageView) view.findViewById(R.id.escudo);
			holder.ccp = (TextView) view.findViewById(R.id.ccp);
			holder.value = (TextView) view.findViewById(R.id.valor);
			holder.price = (TextView) view.findViewById(R.id.precio);
			holder.points = (TextView) view.findViewById(R.id.puntos);
			holder.owner = (TextView) view.findViewById(R.id.propietario);
			holder.moneyIcon = (ImageView) view.findViewById(R.id.money);
			view.setTag(holder);
		} else {
			holder = (PlayerViewHolder) view.getTag();
		}
		
		holder.name.setText(players.get(position).getNombre());
		holder.grade.setText(String.valueOf(players.get(position).getNota()));
		
		// Each known status string picks its own icon; "b" and any unknown value get the
		// not-considered icon. Every branch sets an image, so a recycled row never keeps the
		// previous player's icon.
		String estado = players.get(position).getTipobaja();
		if (estado.equals("ok")) {
			holder.statusImage.setImageDrawable(mercadoActivity.getResources().getDrawable(R.drawable.status_active));
		} else if (estado.equals("molestias")) {
			holder.statusImage.setImageDrawable(mercadoActivity.getResources().getDrawable(R.drawable.status_weakened));
		} else if (estado.equals("lesion")) {
			holder.statusImage.setImageDrawable(mercadoActivity.getResources().getDrawable(R.drawable.status_injured));
		} else if (estado.equals("no_convocado")) {
			holder.statusImage.setImageDrawable(mercadoActivity.getResources().getDrawable(R.drawable.status_notconsidered));
		} else if (estado.equals("acumulacion")) {
			holder.statusImage.setImageDrawable(mercadoActivity.getResources().getDrawable(R.drawable.status_yellow));
		} else if (estado.equals("doble_tarjeta")) {
			holder.statusImage.setImageDrawable(mercadoActivity.getResources().getDrawable(R.drawable.status_yellow_red));
		} else if (estado.equals("roja_directa")) {
			holder.statusImage.setImageDrawable(mercadoActivity.getResources().getDrawable(R.drawable.status_red));
		} else if (estado.equals("b")){
			holder.statusImage.setImageDrawable(mercadoActivity.getResources().getDrawable(R.drawable.status_notconsidered));
		} else {
			holder.statusImage.setImageDrawable(mercadoActivity.getResources().getDrawable(R.drawable.status_notconsidered));
		}
		
		// Positions 1 to 4 get their own labels; any other number shows "Sin posición".
		switch(players.get(position).getPosicion()) {
		
			case 1:
				holder.position.setText("Portero");
				break;
				
			case 2 : 
				holder.position.setText("Defensa");
				break;
				
			case 3 : 
				holder.position.setText("Centrocampista");
				break;
				
			case 4 : 
				holder.position.setText("Delantero");
				break;
				
			default: 
				 holder.position.setText("Sin posición");
                 break;
		}
		
		int idEscudo = players.get(position).getEquipo();		
		// EscudoResource turns the team id into the drawable resource id for the badge.
		holder.badge.setImageDrawable(mercadoActivity.getResources().getDrawable(EscudoResource.getEscudoResourceById(idEscudo)));
		
		double ccpValue = players.get(position).getCcp();
		holder.ccp.setText(String.valueOf(ccpValue));
		// A ccp of 0.0 is shown in green; only values below zero turn red.
		if (ccpValue < 0) {
			holder.ccp.setTextColor(Color.parseColor("#EE0000"));
		} else {
			holder.ccp.setTextColor(Color.parseColor("#00EE00"));
		}
		// The icon shows when ccp is strictly above 1 or estado is 5: ccp 1.0 with estado 3 hides
		// it, while ccp 1.5 shows it for any estado.
		if ((ccpValue > 1) || (players.get(position).getEstado() == 5)) {
			holder.moneyIcon.setVisibility(ImageView.VISIBLE);
		} else {
			// Hiding it explicitly matters because a recycled row may still show the icon from an
			// earlier player.
			holder.moneyIcon.setVisibility(ImageView.GONE);
		}
		
		holder.value.setText(players.get(position).getValorT());
		holder.price.setText(players.get(position).getPrecioT());
		holder.points.setText(players.get(position).getPuntosT());
		holder.owner.setText(players.get(position).getPropietarioT());
		
		return view;
	}

}
