package com.rallavia.oncecomunio;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener de los clicks sobre cada jugador de la lista de {@link PuntosComActivity}
 * Lanza la descarga de los datos del jugador pulsado
 */
class PuntosComItemClickListener implements AdapterView.OnItemClickListener {
	
	final PuntosComActivity puntosComActivity;
	
	PuntosComItemClickListener(PuntosComActivity activity){
		this.puntosComActivity = activity;
	}

	/**
	 * Reads the player name from the JugadorViewHolder stored in the clicked row's tag and starts
	 * a new PlayerDownloadTask with it on every click.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// En la vista del jugador pulsado se recupera, a través del ViewHolder, la información del elemento pulsado
        JugadorViewHolder holder = (JugadorViewHolder) view.getTag();
        // se recupera el nombre del jugador
        String nombre = (String)holder.nombre.getText();
        // se lanza la tarea de descarga de datos del jugador
        new PlayerDownloadTask(puntosComActivity).execute(nombre);
	}

}
