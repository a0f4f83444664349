package com.rallavia.oncecomunio.cuenta.adapter;

import android.widget.Button;

/**
 * Gestor la vista para la actividad de conectar cuenta anterior.
 */
class ConnectViewHolder {
	
	/**
	 * Cached so that getView avoids calling findViewById on recycled rows.
	 */
	Button connectButton;
	
}
