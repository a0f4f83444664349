package com.rallavia.oncecomunio;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener de los clicks sobre cada jugador de la lista de {@link PuntosComActivity}
 * Lanza la descarga de los datos del jugador pulsado
 */
class PuntosComRowClickListener implements AdapterView.OnItemClickListener {
	
	final PuntosComActivity puntosComActivity;
	
	PuntosComRowClickListener(PuntosComActivity activity){
		this.puntosComActivity = activity;
	}

	/**
	 * Same behaviour as PuntosComItemClickListener: the name is read from the row's
	 * JugadorViewHolder tag and a new PlayerDownloadTask starts per click.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// En la vista del jugador pulsado se recupera, a través del ViewHolder, la información del elemento pulsado
        JugadorViewHolder holder = (JugadorViewHolder) view.getTag();
        // se recupera el nombre del jugador
        String nombre = (String)holder.nombre.getText();
        // se lanza la tarea de descarga de datos del jugador
        new PlayerDownloadTask(puntosComActivity).execute(nombre);
	}

}
