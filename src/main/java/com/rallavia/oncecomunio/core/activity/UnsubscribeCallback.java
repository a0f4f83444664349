package com.rallavia.oncecomunio.core.activity;

import android.util.Log;

import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Registra el resultado de la baja de las notificaciones al abrir una pantalla.
 */
class UnsubscribeCallback implements SaveCallback {

	final BaseActivity activity;

	UnsubscribeCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void done(ParseException e) {
		if (e == null) {
			Log.d("Push", "Baja de las notificaciones.");
		} else {
			Log.e("Push", "Error: No se pudo desactivar las notificaciones.", e);
		}
	}

}
