package com.rallavia.oncecomunio.escudo.model;

import java.io.Serializable;

/**
 * Escudo de un equipo: su id, el drawable que lo muestra y el nombre del equipo.
 */
public class Escudo implements Serializable {

    private int id;
    private int resource;
    private String nombre;

    public Escudo(int id, int resource, String nombre) {
        this.id = id;
        this.resource = resource;
        this.nombre = nombre;
    }

    public int getId() {
        return id;
    }

    public int getResource() {
        return resource;
    }
}
