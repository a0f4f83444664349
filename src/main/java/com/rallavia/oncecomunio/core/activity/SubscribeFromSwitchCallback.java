/*
 * Shows the result of turning notifications on from the switch as a short toast. The success text
 * appears when Parse passes no exception, and the error text otherwise.
 */
package com.rallavia.oncecomunio.core.activity;

import android.widget.Toast;

import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Avisa al usuario del resultado de activar las notificaciones desde el switch.
 */
class SubscribeFromSwitchCallback implements SaveCallback {

	final PushSwitchListener listener;

	SubscribeFromSwitchCallback(PushSwitchListener listener) {
		this.listener = listener;
	}

	@Override
	public void done(ParseException e) {
		String message = (e == null) ? "Notificaciones activadas." : "Error: No se pudo activar las notificaciones.";
		// The toast takes the listener's activity's application context.
		Toast.makeText(listener.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

}
