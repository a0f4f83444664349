package com.rallavia.oncecomunio.core.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.rallavia.oncecomunio.core.OnceComunioApplication;
import com.rallavia.oncecomunio.cuenta.model.Cuenta;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase encargada de almacenar las cuentas almacenadas.
 */
public class PreferencesCuentas {
	
	/**
	 * insertCuenta rejects any account beyond this count.
	 */
	public static final int MAX_CUENTAS = 5;

	private static Context mContext;
	
	/**
	 * Each account is stored under its index, for example the third account as "ID2" and
	 * "NOMBRE2".
	 */
	private static final String ID = "ID";
	private static final String NOMBRE = "NOMBRE";
	/**
	 * This is the number of stored accounts. Valid indices are 0 to TOTAL-1.
	 */
	private static final String TOTAL_CUENTAS = "TOTAL";
	
	private static final String SHARED_PREFS_FILE = "OnceComunioCuentas";
	
	public PreferencesCuentas(Context context){
		mContext = context;
	}
		
	private static SharedPreferences getSettings() {
		return OnceComunioApplication.getInstance().getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE);
	}
	
	/* Seccion para generar los gets y sets de cada variable guardada */

	/**
	 * Recupera el catálogo de cuentas almacenado.
	 * @return Lista de cuentas.
	 */
	public static List<Cuenta> getCuentas() {
		List<Cuenta> cuentas = new ArrayList<>();
		// A missing total gives 0, so an empty or cleared file yields an empty list.
		int totalCuentas = getSettings().getInt(TOTAL_CUENTAS, 0);
		for (int i = 0; i < totalCuentas; i++) {
			// Returns a fresh list each time, built from the stored entries in index order.
			cuentas.add(new Cuenta(getSettings().getString(ID + i, null),
					getSettings().getString(NOMBRE + i, null)));
		}
		return cuentas;
	}
	
	/**
	 * Inserta una nueva cuenta.
	 * @param cuenta
	 * @return true si no se ha alcanzado el máximo de cuentas y se ha insertado correctamente.
	 */
	public static boolean insertCuenta(Cuenta cuenta) {
		boolean salvada = false;
		SharedPreferences.Editor editor = getSettings().edit();
		int totalCuentas = getSettings().getInt(TOTAL_CUENTAS, 0);
		// Comprobar antes de salvar
		if (totalCuentas < MAX_CUENTAS) {
			// Salvar cuenta
			editor.putString(ID + totalCuentas, cuenta.getId());
			editor.putString(NOMBRE + totalCuentas, cuenta.getNombre());
			// Incrementar total y salvar en preferencias
			totalCuentas++;
			editor.putInt(TOTAL_CUENTAS, totalCuentas);
			// The entry and the new total are committed together in one edit.
			editor.commit();
			salvada = true;

		}
		return salvada;
	}

	/**
	 * Borra una cuenta de la lista de preferencias.
	 * @param position
	 */
	public static void removeCuenta(int position) {
		List<Cuenta> cuentas = getCuentas();
		// Elimina de la lista
		cuentas.remove(position);
		// Vacía las preferencias y las vuelve a rellenar
		getSettings().edit().clear().commit();
		for (Cuenta cuenta : cuentas) {
			// The list is now smaller than before, so MAX_CUENTAS cannot reject any of these
			// inserts.
			insertCuenta(cuenta);
		}
	}
}
