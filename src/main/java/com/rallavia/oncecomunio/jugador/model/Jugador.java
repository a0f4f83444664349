/*
 * Holds one player's data as a mutable bean that can move between Android components either as a
 * Parcelable or through Java serialization. Constructors fill different subsets of fields: the
 * numeric scoring and status fields, or the four text fields ending in T. writeToParcel and
 * readFromParcel must keep the same field order, and CREATOR rebuilds instances through the Parcel
 * constructor. Equality and hashing use only nombre, while compareTo uses only nota, so sorting
 * and set membership look at different fields.
 */
package com.rallavia.oncecomunio.jugador.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.rallavia.oncecomunio.R;
import com.rallavia.oncecomunio.escudo.model.EscudoResource;

public class Jugador implements Parcelable, Serializable, Comparable<Jugador> {
    /**
     * Parcelable factory: createFromParcel delegates to the Parcel constructor, which reads fields
     * in the order writeToParcel wrote them, and newArray only allocates an empty array of the
     * given size.
     */
    public static final Creator CREATOR = new Creator() {
        public Jugador createFromParcel(Parcel in) {
            return new Jugador(in);
        }

        public Jugador[] newArray(int size) {
            return new Jugador[size];
        }
    };
    /**
     * Key under which the principal screen's listeners put the player list into an Intent extra,
     * so any receiver must read it back with this same key.
     */
    public static final String ARG_NAME = "JUGADOR";
    private String nombre;
    /**
     * Numeric and flag fields default to zero or false, so constructors that set only a name leave
     * posicion at 0, which getPosicionString reports as "Sin posición".
     */
    private int posicion = 0;
    private int equipo = 0;
    private int rival = 0;
    private int estado = 0;
    private double nota = 0.0;
    private int puntos = 0;
    private int puntosc = 0;
    private int puntosf = 0;
    private int valor = 0;
    private double pganar = 0.0;
    private boolean jcasa = false;
    private boolean titular = false;
    private boolean vendido = false;
    private boolean equipo_jugo = false;
    private boolean ha_jugado = false;
    private int id;
    /**
     * Starts as "ok", which getTipobajaResource maps to the active status drawable.
     */
    private String tipobaja = "ok";
    private double ccp = 0.0;
    /**
     * Only the five-String constructor, the setters and parcel reading fill these four text
     * fields, so they stay null on objects built any other way.
     */
    private String precioT;
    private String valorT;
    private String puntosT;
    private String propietarioT;

    /**
     * The "Ninguno" default keeps nombre non-null, so equals and hashCode take their non-null
     * branch unless setNombre later stores null.
     */
    public Jugador() {
        this.nombre = "Ninguno";
    }

    /**
     * Used by CREATOR; readFromParcel overwrites every field initializer with the value stored in
     * the parcel.
     */
    public Jugador(Parcel in) {
        readFromParcel(in);
    }

    public Jugador(String nombre, int posicion, int estado, double nota) {
        this.nombre = nombre;
        this.posicion = posicion;
        this.estado = estado;
        this.nota = nota;
    }

    public Jugador(String nombre) {
        this.nombre = nombre;
    }

    public Jugador(String nombre, boolean titular) {
        this.nombre = nombre;
        this.titular = titular;
    }

    public Jugador(String nombre, int id) {
        this.nombre = nombre;
        this.id = id;
    }

    public Jugador(String nombre, boolean titular, boolean vendido, int id) {
        this.nombre = nombre;
        this.titular = titular;
        this.vendido = vendido;
        this.id = id;
    }

    public Jugador(String nombre, boolean titular, int id) {
        this.nombre = nombre;
        this.titular = titular;
        this.vendido = false;
        this.id = id;
    }

    /**
     * Copies the scoring, status and identity fields one by one; ccp and the four text fields are
     * not copied and keep their defaults of 0.0 and null.
     */
    public Jugador(Jugador original) {
        this.nombre = original.nombre;
        this.posicion = original.posicion;
        this.equipo = original.equipo;
        this.rival = original.rival;
        this.estado = original.estado;
        this.nota = original.nota;
        this.puntos = original.puntos;
        this.puntosc = original.puntosc;
        this.puntosf = original.puntosf;
        this.valor = original.valor;
        this.pganar = original.pganar;
        this.jcasa = original.jcasa;
        this.titular = original.titular;
        this.vendido = original.vendido;
        this.equipo_jugo = original.equipo_jugo;
        this.ha_jugado = original.ha_jugado;
        this.id = original.id;
        this.tipobaja = original.tipobaja;
    }

    /**
     * Sets only the listed fields; rival, estado, puntosc, puntosf, valor, pganar, jcasa and ccp
     * keep their defaults, and the text fields stay null.
     */
    public Jugador(String nombre, boolean titular, boolean vendido, int id, int posicion, int equipo, double nota, String tipobaja, int puntos, boolean equipo_jugo, boolean ha_jugado) {
        this.nombre = nombre;
        this.posicion = posicion;
        this.equipo = equipo;
        this.nota = nota;
        this.puntos = puntos;
        this.titular = titular;
        this.vendido = vendido;
        this.equipo_jugo = equipo_jugo;
        this.ha_jugado = ha_jugado;
        this.id = id;
        this.tipobaja = tipobaja;
    }

    /**
     * Fills only the name and the four text fields; every numeric field keeps its default, and
     * tipobaja stays "ok".
     */
    public Jugador(String nombre, String precio, String valor, String puntos, String propietario) {
        this.nombre = nombre;
        this.precioT = precio;
        this.valorT = valor;
        this.puntosT = puntos;
        this.propietarioT = propietario;
    }

    public String getNombre() {
        return this.nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getPosicion() {
        return this.posicion;
    }

    /**
     * Maps posicion values 1 to 4 to a Spanish label, and any other value, including the default
     * 0, yields "Sin posición". Example: 3 gives "Centrocampista".
     */
    public String getPosicionString() {
        String posString;
        switch (this.posicion) {
            case 1:
                posString = "Portero";
                break;
            case 2:
                posString = "Defensa";
                break;
            case 3:
                posString = "Centrocampista";
                break;
            case 4:
                posString = "Delantero";
                break;
            default:
                posString = "Sin posición";
                break;
        }
        return posString;
    }

    public void setPosicion(int posicion) {
        this.posicion = posicion;
    }

    public int getEquipo() {
        return this.equipo;
    }

    public void setEquipo(int equipo) {
        this.equipo = equipo;
    }

    public int getRival() {
        return this.rival;
    }

    public void setRival(int rival) {
        this.rival = rival;
    }

    public int getEstado() {
        return this.estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public double getNota() {
        return this.nota;
    }

    public void setNota(double nota) {
        this.nota = nota;
    }

    public int getPuntos() {
        return this.puntos;
    }

    public void setPuntos(int puntos) {
        this.puntos = puntos;
    }

    public int getPuntosc() {
        return this.puntosc;
    }

    public void setPuntosc(int puntosc) {
        this.puntosc = puntosc;
    }

    public int getPuntosf() {
        return this.puntosf;
    }

    public void setPuntosf(int puntosf) {
        this.puntosf = puntosf;
    }

    public int getValor() {
        return this.valor;
    }

    public void setValor(int valor) {
        this.valor = valor;
    }

    public double getPganar() {
        return this.pganar;
    }

    public void setPganar(double pganar) {
        this.pganar = pganar;
    }

    public boolean isJcasa() {
        return this.jcasa;
    }

    public void setJcasa(boolean jcasa) {
        this.jcasa = jcasa;
    }

    public boolean isTitular() {
        return this.titular;
    }

    public void setTitular(boolean titular) {
        this.titular = titular;
    }

    public boolean isVendido() {
        return this.vendido;
    }

    public void setVendido(boolean vendido) {
        this.vendido = vendido;
    }

    public boolean isEquipo_jugo() {
        return this.equipo_jugo;
    }

    public void setEquipo_jugo(boolean equipo_jugo) {
        this.equipo_jugo = equipo_jugo;
    }

    public boolean isHa_jugado() {
        return this.ha_jugado;
    }

    public void setHa_jugado(boolean ha_jugado) {
        this.ha_jugado = ha_jugado;
    }

    public String getTipobaja() {
        return this.tipobaja;
    }

    /**
     * Starts from the not-considered drawable as the fallback, then matches the status string with
     * exact, case-sensitive equals, so an unknown value such as "OK" keeps the fallback. The
     * stored string has equals called on it, so a null tipobaja throws NullPointerException here.
     */
    public int getTipobajaResource() {
        int resource = R.drawable.status_notconsidered;

        String tipo_baja = getTipobaja();

        if (tipo_baja.equals("ok")) {
            resource = R.drawable.status_active;
        } else if (tipo_baja.equals("molestias")) {
            resource = R.drawable.status_weakened;
        } else if (tipo_baja.equals("lesion")) {
            resource = R.drawable.status_injured;
        } else if (tipo_baja.equals("no_convocado")) {
            resource = R.drawable.status_notconsidered;
        } else if (tipo_baja.equals("acumulacion")) {
            resource = R.drawable.status_yellow;
        } else if (tipo_baja.equals("doble_tarjeta")) {
            resource = R.drawable.status_yellow_red;
        } else if (tipo_baja.equals("roja_directa")) {
            resource = R.drawable.status_red;
        } else if (tipo_baja.equals("b")) {
        }

        return resource;
    }

    public void setTipobaja(String tipobaja) {
        this.tipobaja = tipobaja;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getCcp() {
        return this.ccp;
    }

    public void setCcp(double ccp) {
        this.ccp = ccp;
    }

    public String getPrecioT() {
        return this.precioT;
    }

    public void setPrecioT(String precioT) {
        this.precioT = precioT;
    }

    public String getValorT() {
        return this.valorT;
    }

    public void setValorT(String valorT) {
        this.valorT = valorT;
    }

    public String getPuntosT() {
        return this.puntosT;
    }

    public void setPuntosT(String puntosT) {
        this.puntosT = puntosT;
    }

    public String getPropietarioT() {
        return this.propietarioT;
    }

    public void setPropietarioT(String propietario) {
        this.propietarioT = propietario;
    }

    /**
     * Compares only nombre, so two players with the same name but a different id or nota are
     * equal, and a null name equals only another null name. This matches hashCode, which also
     * hashes only the name.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if ((o instanceof Jugador)) {
            Jugador otro = (Jugador) o;
            result = otro.nombre == null ? this.nombre == null : otro.nombre.equals(this.nombre);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // A null name hashes to 0, which is consistent with equals treating two null names as
        // equal.
        return this.nombre == null ? 0 : this.nombre.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format, and readFromParcel reads the same sequence. Adding
     * or moving a field means changing both methods together, or later values are read from the
     * wrong slots. Booleans are written with writeInt as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nombre);
        dest.writeInt(this.posicion);
        dest.writeInt(this.equipo);
        dest.writeInt(this.rival);
        dest.writeInt(this.estado);
        dest.writeDouble(this.nota);
        dest.writeInt(this.puntos);
        dest.writeInt(this.puntosc);
        dest.writeInt(this.puntosf);
        dest.writeInt(this.valor);
        dest.writeDouble(this.pganar);
        dest.writeInt(this.jcasa ? 1 : 0);
        dest.writeInt(this.titular ? 1 : 0);
        dest.writeInt(this.vendido ? 1 : 0);
        dest.writeInt(this.equipo_jugo ? 1 : 0);
        dest.writeInt(this.ha_jugado ? 1 : 0);
        dest.writeString(this.tipobaja);
        dest.writeInt(this.id);
        dest.writeDouble(this.ccp);
        dest.writeString(this.precioT);
        dest.writeString(this.valorT);
        dest.writeString(this.puntosT);
        dest.writeString(this.propietarioT);
    }

    /**
     * Reads back in writeToParcel's order, and any nonzero int becomes true. It is protected, so a
     * subclass can override it.
     */
    protected void readFromParcel(Parcel in) {
        this.nombre = in.readString();
        this.posicion = in.readInt();
        this.equipo = in.readInt();
        this.rival = in.readInt();
        this.estado = in.readInt();
        this.nota = in.readDouble();
        this.puntos = in.readInt();
        this.puntosc = in.readInt();
        this.puntosf = in.readInt();
        this.valor = in.readInt();
        this.pganar = in.readDouble();
        this.jcasa = (in.readInt() != 0);
        this.titular = (in.readInt() != 0);
        this.vendido = (in.readInt() != 0);
        this.equipo_jugo = (in.readInt() != 0);
        this.ha_jugado = (in.readInt() != 0);
        this.tipobaja = in.readString();
        this.id = in.readInt();
        this.ccp = in.readDouble();
        this.precioT = in.readString();
        this.valorT = in.readString();
        this.puntosT = in.readString();
        this.propietarioT = in.readString();
    }

    /**
     * Orders by nota with a tolerance of 0.0001, so nearly equal doubles compare as equal.
     * Example: 6.5 against 6.50005 gives a difference of -0.00005, which is inside the band, so
     * the result is 0; 7.0 against 6.5 gives 0.5, so the result is 1. It ignores nombre, so it can
     * return 0 for players that equals treats as different.
     */
    @Override
    public int compareTo(Jugador otro) {
        double diferencia = this.nota - otro.nota;
        if (diferencia > 0.0001D) {
            return 1;
        }
        if (diferencia < -0.0001D) {
            return -1;
        }
        return 0;
    }

    /**
     * Delegates to EscudoResource with the equipo id; nothing is cached, so each call repeats the
     * lookup.
     */
    public int getEscudo() {

        return EscudoResource.getEscudoResourceById(equipo);
    }
}
