package com.rallavia.oncecomunio.core.activity;

import android.view.View;

/**
 * Interfaz generada para controlar el evento clic en el botón de navegación en la toolbar.
 */
class NavigationClickListener implements View.OnClickListener {
	
	final BaseActivity activity;
	
	/**
	 * Holds the activity whose back behaviour the toolbar's navigation button triggers.
	 */
	NavigationClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override 
	public void onClick(View v) {
		// The up button behaves the same as the system back button.
		activity.onBackPressed();
	}
	
}
