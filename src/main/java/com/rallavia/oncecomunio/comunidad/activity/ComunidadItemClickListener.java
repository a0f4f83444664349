/*
 * Opens PuntosActivity for the tapped user and passes that user's url as the "url" extra.
 */
package com.rallavia.oncecomunio.comunidad.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallavia.oncecomunio.comunidad.model.UserComunidad;
import com.rallavia.oncecomunio.puntos.activity.PuntosActivity;

class ComunidadItemClickListener implements AdapterView.OnItemClickListener {
    
	final ComunidadActivity activity;
	 
	ComunidadItemClickListener(ComunidadActivity activity){
		this.activity = activity;
	 }
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    	// Rows that the ListView reports with INVALID_ROW_ID are ignored. For ArrayAdapter rows
    	// the id equals the position.
    	if(id != AdapterView.INVALID_ROW_ID) {
        	Intent intent = new Intent(activity, PuntosActivity.class);
        	intent.putExtra("url", ((UserComunidad) activity.adapter.getItem(position)).getUrl());
   
        	activity.startActivity(intent);
    	}
    }

}
