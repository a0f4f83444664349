/*
 * Builds list rows for community users showing position, name and points, plus a details area used
 * once loading starts. CargarPuntosTask calls setShowDetails before loading, which switches the
 * rows into detail mode. Each row then shows a spinner until its UserComunidad reports isLoaded,
 * and shows the numbers after that. Row views are recycled through a ComunidadViewHolder kept in
 * the view tag.
 */
package com.rallavia.oncecomunio.comunidad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.comunidad.model.UserComunidad;

import java.util.List;

public class ComunidadAdapter extends ArrayAdapter {

	private Context context;               

	private List<UserComunidad> comunidades;
	
	private boolean showDetails;
	
	public ComunidadAdapter(Context context, List<UserComunidad> comunidades) {
	  
	    super(context, R.layout.lisitemcomunidad, comunidades);
	  
		this.context    = context;
		this.comunidades = comunidades;
		// Details start hidden, and only setShowDetails turns them on.
		this.showDetails = false;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
	  
		ComunidadViewHolder mViewHolder = null;
		// A new row is inflated and its child views are looked up once. Recycled rows reuse the
		// holder stored in their tag.
		if(view == null) {
			
			view = LayoutInflater.from(context).inflate(R.layout.lisitemcomunidad,null);
			mViewHolder = new ComunidadViewHolder();
			
			mViewHolder.posicionText = (TextView)view.findViewById(R.id.posicion);
			mViewHolder.nombreText = 	(TextView)view.findViewById(R.id.nombre);

			mViewHolder.puntosText = (TextView) view.findViewById(R.id.puntos);
			mViewHolder.jornadaText = (TextView) view.findViewById(R.id.jornada);
			
			mViewHolder.njugadoresText = (TextView) view.findViewById(R.id.njugadores);
			mViewHolder.textViewMas = (TextView) view.findViewById(R.id.textViewMas);
			mViewHolder.progressBarJornada = (ProgressBar)view.findViewById(R.id.progressBarJornada);
			mViewHolder.layoutCarga = (LinearLayout)view.findViewById(R.id.LayoutCarga);
					

			mViewHolder.subtitle = null;
			
			view.setTag(mViewHolder);
			
		} else {
		
			mViewHolder = (ComunidadViewHolder)view. getTag();
			
		}

		// Reads from the same list passed to the constructor, so edits made elsewhere to its
		// elements appear on the next refresh.
		UserComunidad userComunidad = comunidades.get(position);
		
		mViewHolder.posicionText.setText(String.valueOf(userComunidad.getPos()));
		mViewHolder.nombreText.setText(userComunidad.getNombre());
		
		mViewHolder.puntosText.setText(String.valueOf(userComunidad.getPuntos()));
		
		// Every branch sets the visibility of the views it uses, because a recycled row may still
		// carry the state of another position.
		if(showDetails) {
		
			int jugadores = userComunidad.getJugadores();
			mViewHolder.layoutCarga.setVisibility(View.VISIBLE);
			
			// Until the row is loaded, jornada is GONE and njugadores is INVISIBLE, so njugadores
			// keeps its space while the spinner shows.
			if(!userComunidad.isLoaded()) {
				mViewHolder.progressBarJornada.setVisibility(View.VISIBLE);
				
				mViewHolder.jornadaText.setVisibility(View.GONE);
				mViewHolder.njugadoresText.setVisibility(View.INVISIBLE);
			}
			else {
				mViewHolder.jornadaText.setText(String.valueOf(userComunidad.getJornada()));
				mViewHolder.jornadaText.setVisibility(View.VISIBLE);
				
				mViewHolder.njugadoresText.setText(String.valueOf(jugadores));
				mViewHolder.njugadoresText.setVisibility(View.VISIBLE);
				
				mViewHolder.progressBarJornada.setVisibility(View.GONE);
			}
		} else {
			mViewHolder.layoutCarga.setVisibility(View.GONE);
			mViewHolder.njugadoresText.setVisibility(View.GONE);
		}

		return view;
	}
	
	public void setShowDetails(boolean showDetails) {
		this.showDetails = showDetails;
	}
	
}
