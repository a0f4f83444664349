package com.rallavia.oncecomunio.core.activity;

import android.util.Log;

import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Registra el resultado de la suscripción a las notificaciones al abrir una pantalla.
 */
class SubscribeCallback implements SaveCallback {

	final BaseActivity activity;

	SubscribeCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void done(ParseException e) {
		if (e == null) {
			Log.d("Push", "Suscrito a las notificaciones.");
		} else {
			Log.e("Push", "Error: No se pudo activar las notificaciones.", e);
		}
	}

}
