package com.rallavia.oncecomunio.core.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.rallavia.oncecomunio.core.OnceComunioApplication;

/**
 * Clase encargada de almacenar las preferencias de la aplicación.
 */
public class Preferences {

	/**
	 * Stored but never read. All accessors are static and go through getSettings.
	 */
	private Context mContext;
	
	private static final String PRIMERAVEZ = "FIRST_TIME";
	private static final String PUSH = "PUSH";
	
	private static final String SHARED_PREFS_FILE = "OnceComunioPreferencias";
	
	public Preferences(Context context){
		this.mContext = context;
	}
		
	/**
	 * Depends on OnceComunioApplication.getInstance, so this fails if called before
	 * Application.onCreate.
	 */
	private static SharedPreferences getSettings() {
		return OnceComunioApplication.getInstance().getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE);
	}
	
	/* Seccion para generar los gets y sets de cada variable guardada */

	/**
	 * Comprueba si el usuario ha utilizado la app alguna vez (para mostrar el mensaje de primera vez)
	 * @return True si es la primera vez. En otro caso, false.
	 */
	public static boolean getPrimeraVez(){
		// Flags are stored as the strings "1" and "0". A missing key counts as "1", so a fresh
		// install reports true here.
		return getSettings().getString(PRIMERAVEZ, "1").equals("1");
	}
	
	/**
	 * Indica que ya no se utilizará más la app por primera vez (para no mostrar el mensaje de primera vez al reiniciar)
	 */
	public static void setPrimeraVez() {
		// commit writes synchronously, so the flag is on disk before this method returns.
		SharedPreferences.Editor editor = getSettings().edit();
		editor.putString(PRIMERAVEZ, "0");
		editor.commit();
	}
	
	/**
	 * Comprueba si el usuario ha activado el sistema de recibir notificaciones push.
	 * @return True si se deben enviar notificaciones, false en otro caso.
	 */
	public static boolean getPush() {
		// Defaults to enabled: with no stored value, setupPushSwitch subscribes and shows the
		// switch checked.
		return getSettings().getString(PUSH, "1").equals("1"); // 1 por defecto
	}
	
	/**
	 * Marcar que se quieren recibir notificaciones.
	 */
	public static void enablePush() {
		SharedPreferences.Editor editor = getSettings().edit();
		editor.putString(PUSH, "1");
		editor.commit();
	}

	/**
	 * Marcar que no se quieren recibir notificaciones.
	 */
	public static void disablePush() {
		SharedPreferences.Editor editor = getSettings().edit(); 
		editor.putString(PUSH, "0");
		editor.commit();
	}
}
