package com.rallavia.oncecomunio.cuenta.model;

/**
 * Cuenta de la liga: el ID del usuario y el nombre que se le da en la aplicación.
 */
public class Cuenta {

	private String id;
	private String nombre;

	public Cuenta(String id, String nombre) {
		this.id = id;
		this.nombre = nombre;
	}

	public String getId() {
		return id;
	}

	public String getNombre() {
		return nombre;
	}
}
