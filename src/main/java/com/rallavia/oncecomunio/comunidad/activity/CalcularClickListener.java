/*
 * Handles the calculate button. With at least one community user it starts CargarPuntosTask and
 * loads an interstitial with AdCloseListener attached; with an empty list it does nothing.
 */
package com.rallavia.oncecomunio.comunidad.activity;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

/**
 * Button Calcular
 *
 */
class CalcularClickListener implements View.OnClickListener {
	
	final ComunidadActivity activity;
	
	CalcularClickListener(ComunidadActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	
		if(!activity.comunidades.isEmpty()) {
			
			new CargarPuntosTask(activity).execute();
			
			AdRequest adRequest 
			= new AdRequest.Builder().build();
			
			activity.interstitialAd.loadAd(adRequest);
			
			activity.interstitialAd.setAdListener(new AdCloseListener(this));
		}
		
	}

}
