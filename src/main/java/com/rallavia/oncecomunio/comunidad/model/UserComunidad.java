/*
 * Holds one community user's ranking row and is passed between Android components as a Parcelable.
 * writeToParcel writes the five constructor fields and then jornada, jugadores and loaded, and the
 * private Parcel constructor reads them back in that same order. The last three start at zero and
 * false, and setters change them later.
 */
package com.rallavia.oncecomunio.comunidad.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Usuario de la comunidad: posición, nombre, enlace a su página, puntos y foto, y los datos de la
 * jornada que Calcular rellena.
 */
public class UserComunidad implements Parcelable {

	/**
	 * Android rebuilds Parcelables through this public static CREATOR; it hands each Parcel to the
	 * private constructor.
	 */
	public static final Creator<UserComunidad> CREATOR = new Creator<UserComunidad>() {
		public UserComunidad createFromParcel(Parcel in) {
			return new UserComunidad(in);
		}

		public UserComunidad[] newArray(int size) {
			return new UserComunidad[size];
		}
	};

	private int pos;
	private String nombre;
	private String url;
	private int puntos;
	private String foto;
	private int jornada = 0;
	private int jugadores = 0;
	private boolean loaded = false;

	public UserComunidad(int pos, String nombre, String url, int puntos, String foto) {
		this.pos = pos;
		this.nombre = nombre;
		this.url = url;
		this.puntos = puntos;
		this.foto = foto;
	}

	private UserComunidad(Parcel in) {
		// Reads must follow writeToParcel's order exactly, since a Parcel has no field names: one
		// read out of place shifts every later value.
		this(in.readInt(), in.readString(), in.readString(), in.readInt(), in.readString());
		jornada = in.readInt();
		jugadores = in.readInt();
		// loaded travels as an int, 1 for true and 0 for false, so any nonzero value reads back as
		// true.
		loaded = in.readInt() != 0;
	}

	public int getPos() {
		return pos;
	}

	public String getNombre() {
		return nombre;
	}

	public String getUrl() {
		return url;
	}

	public int getPuntos() {
		return puntos;
	}

	public int getJornada() {
		return jornada;
	}

	public void setJornada(int jornada) {
		this.jornada = jornada;
	}

	public int getJugadores() {
		return jugadores;
	}

	public void setJugadores(int jugadores) {
		this.jugadores = jugadores;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(pos);
		dest.writeString(nombre);
		dest.writeString(url);
		dest.writeInt(puntos);
		dest.writeString(foto);
		dest.writeInt(jornada);
		dest.writeInt(jugadores);
		dest.writeInt(loaded ? 1 : 0);
	}
}
