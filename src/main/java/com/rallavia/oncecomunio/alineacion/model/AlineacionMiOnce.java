/*
 * Builds a line-up whose list constructor makes starters of the players with isTitular() true and
 * substitutes of the rest. It adds only the starters' points to totalPuntos and sorts both lists
 * by position.
 */
package com.rallavia.oncecomunio.alineacion.model;

import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class AlineacionMiOnce extends Alineacion {
	
	public AlineacionMiOnce() {
		
	}
	
	public AlineacionMiOnce(List<Jugador> jugadores) {
		
		// The implicit super() has already created both lists, and these assignments replace them
		// with fresh ones.
		this.titulares = new ArrayList<Jugador>();
		this.suplentes = new ArrayList<Jugador>();
		
		ListIterator<Jugador> j = jugadores.listIterator();
		
		while(j.hasNext()) {
			
			Jugador jugador = j.next();
			
			if(jugador.isTitular()) {
			
				titulares.add(jugador);
				
				totalPuntos += jugador.getPuntos();
            } 
			else
				suplentes.add(jugador);
			
		} 
		
		
		Collections.sort(titulares, new PosicionComparator());
		Collections.sort(suplentes, new PosicionComparator());
		
	}
	
}
