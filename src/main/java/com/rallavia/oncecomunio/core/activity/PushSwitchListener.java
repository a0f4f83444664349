package com.rallavia.oncecomunio.core.activity;

import android.widget.CompoundButton;

import com.rallavia.oncecomunio.core.model.Preferences;
import com.parse.ParsePush;

/**
 * Interfaz generada para controlar cambios en el botón de enviar notificaciones.
 */
class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final BaseActivity activity;
	
	/**
	 * Attached by setupPushSwitch after the initial state is set, so it reacts only to later
	 * changes.
	 */
	PushSwitchListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Si es cliqueado
		if (isChecked) {
			// Activar notificaciones, guardar en preferencias y hacer subscribe
			Preferences.enablePush();
			// The preference is saved before the request, so the stored choice holds whatever the
			// callback reports.
			ParsePush.subscribeInBackground("", new SubscribeFromSwitchCallback(this));
		} else {
			// Desactivar notificaciones, guardar en preferencias y hacer unsubscribe
			Preferences.disablePush();
			// The same ordering applies: the stored choice is updated first, then the unsubscribe
			// request is made.
			ParsePush.unsubscribeInBackground("", new UnsubscribeFromSwitchCallback(this));
		}
	}
	
}
