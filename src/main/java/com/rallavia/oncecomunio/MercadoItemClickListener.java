package com.rallavia.oncecomunio;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener de los clicks sobre cada elemento de la lista del mercado
 * Clase que permite ver los datos sobre un jugador seleccionado 
 * Crea una tarea de descarga de los datos del jugador pulsado
 */
class MercadoItemClickListener implements AdapterView.OnItemClickListener {
	
	final MercadoActivity mercadoActivity;
	
	MercadoItemClickListener(MercadoActivity activity){
		this.mercadoActivity = activity;
	}

	/**
	 * Relies on the row tag being the PlayerViewHolder set by MercadoPlayerAdapter. The name sent
	 * to the download is the text shown in that row, and each click starts a new task.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// En la vista del elemento pulsado se recupera, a través del ViewHolder, la información del elemento pulsado
        PlayerViewHolder holder = (PlayerViewHolder) view.getTag();
        // se recupera el nombre
        String nombre = (String)holder.name.getText();
        // se lanza la tarea de descarga de datos del jugador
        new PlayerInfoTask(mercadoActivity).execute(nombre);
	}

}
