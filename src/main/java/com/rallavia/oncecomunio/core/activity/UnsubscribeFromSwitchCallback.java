/*
 * Shows the result of turning notifications off from the switch as a short toast. The success text
 * appears when Parse passes no exception, and the error text otherwise.
 */
package com.rallavia.oncecomunio.core.activity;

import android.widget.Toast;

import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Avisa al usuario del resultado de desactivar las notificaciones desde el switch.
 */
class UnsubscribeFromSwitchCallback implements SaveCallback {

	final PushSwitchListener listener;

	UnsubscribeFromSwitchCallback(PushSwitchListener listener) {
		this.listener = listener;
	}

	@Override
	public void done(ParseException e) {
		String message = (e == null) ? "Notificaciones desactivadas." : "Error: No se pudo desactivar las notificaciones.";
		// The Context comes from the activity that the listener holds.
		Toast.makeText(listener.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

}
