/*
 * Splits a player list into starters and substitutes and totals the starters' points. Subclasses
 * reuse the fields and PosicionComparator with their own splitting rule.
 */
package com.rallavia.oncecomunio.alineacion.model;

import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

public class Alineacion {

	protected int totalPuntos = 0;
	
	protected List<Jugador> titulares;
	protected List<Jugador> suplentes;
	
	public Alineacion() {

		this.titulares = new ArrayList<Jugador>();
		this.suplentes = new ArrayList<Jugador>();
	}
	
	public Alineacion(List<Jugador> jugadores) {
		
		this.titulares = new ArrayList<Jugador>();
		this.suplentes = new ArrayList<Jugador>();
		
		ListIterator<Jugador> j = jugadores.listIterator();
		
		while(j.hasNext()) {
			
			Jugador jugador = j.next();
			
			// A player counts as a starter here when isHa_jugado() is true, and only those points
			// go into totalPuntos.
			if(jugador.isHa_jugado()) {
				
				titulares.add(jugador);
				
				totalPuntos += jugador.getPuntos();
			}
			else
				suplentes.add(jugador);
		} 
		
		// Both lists end up ordered by ascending position number.
		Collections.sort(titulares, new PosicionComparator());
		Collections.sort(suplentes, new PosicionComparator());
		
	}
	
	public int getTotalPuntos() {
		return totalPuntos;
	}
	
	public List<Jugador> getTitulares() {
		// The internal list itself is returned, so callers that sort or edit it change this
		// object.
		return titulares;
	}
	
	public List<Jugador> getSuplentes() {
		return suplentes;
	}
	
	public class PosicionComparator implements Comparator<Jugador> {
		
		@Override
		public int compare(Jugador a, Jugador b) {

		    // Orders players by ascending getPosicion(). Equal positions compare as 0, so the
		    // stable Collections.sort keeps their input order.
		    return a.getPosicion() > b.getPosicion() ? +1 : a.getPosicion() < b.getPosicion() ? -1 : 0;
		}

	}
	
}
