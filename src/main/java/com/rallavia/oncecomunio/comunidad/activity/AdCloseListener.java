/*
 * When the interstitial closes, asks the click listener's ComunidadActivity to show an
 * interstitial, which happens only if one is loaded.
 */
package com.rallavia.oncecomunio.comunidad.activity;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
	
	final CalcularClickListener clickListener;
	
	AdCloseListener(CalcularClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
    public void onAdClosed() {   
		
    	clickListener.activity.showInterstitial();    
        
    }
}
