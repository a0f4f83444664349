/*
 * Picks up to eleven starters from a player list, in the order given, within per-position floors
 * and caps. Sold players are dropped. Players with no team, or with a status other than "ok" or
 * "molestias", go to noConvocados, and the rest become starters or substitutes. The starters'
 * points and ratings are summed for getTotalPuntos and getNotaMedia.
 */
package com.rallavia.oncecomunio.alineacion.model;

import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class AlineacionSugerida extends Alineacion {
	
	private double totalNota = 0;
	
	/**
	 * Indexed by position minus one, so the position must be 1 to 4. The floors add up to 8 and
	 * the caps to 13.
	 */
	private int[] max = {1, 4, 5, 3};
	private int[] min = {1, 3, 3, 1};
	
	private int[] titularesPorPosicion = {0, 0, 0, 0};
	
	private List<Jugador> noConvocados;
	
	public AlineacionSugerida(List<Jugador> jugadores) {
		
		// titulares and suplentes come from the implicit super() call.
		noConvocados = new ArrayList<Jugador>();
		
		ListIterator<Jugador> j = jugadores.listIterator();
		
		int numTitulares = 0;

		while(j.hasNext()) {

    		Jugador jugador = j.next();
    		
    		if(jugador.isVendido()) {
    			continue;
    		}

    		if(jugador.getEquipo() != 0 && (jugador.getTipobaja().equals("ok") || jugador.getTipobaja().equals("molestias"))) {
    		
    			int posicion = jugador.getPosicion();
    			
    			boolean esTitular = false;
    			if(numTitulares < 11) {
    			
    				// A position still under its floor always gets the player while fewer than
    				// eleven starters are chosen.
    				if(titularesPorPosicion[posicion-1] < min[posicion-1])
    					esTitular = true;
    			
    				else if(titularesPorPosicion[posicion-1] < max[posicion-1]){
    					
    				    // titularesMinimos is the number of starters needed if every position reaches
    				    // its floor. With counts {0,3,5,2}, titularesMinimos = 1+3+5+2 = 11, so another
    				    // position-2 player is refused and the slot stays free for position 1.
    				    int titularesMinimos = 0; 
    				    
    				    for(int i=0; i < 4; i++) {
    				    	
    				    	// Example: counts {1,3,3,1} give 1+3+3+1 = 8, which is under 11, so a
    				    	// fourth position-2 player is accepted.
    				    	if(titularesPorPosicion[i] >= min[i])
    				    	    titularesMinimos += titularesPorPosicion[i];
    				    	else
    				    		titularesMinimos += min[i];
    				    }
    				    if(titularesMinimos < 11)
    				    	esTitular = true;

    				    else if(titularesPorPosicion[posicion-1] < min[posicion-1]) {
    				    	esTitular = true;
    				    }
    				    
    				}
    			}
    			if(esTitular) {
    				titulares.add(jugador);
    				titularesPorPosicion[posicion-1]++;
    				numTitulares++;
    				
    				totalPuntos += jugador.getPuntos();
    				totalNota += jugador.getNota();
    			}
    			else suplentes.add(jugador);
    		} 
    		else
    			noConvocados.add(jugador);
		}
		
	}
	
	
	@Override
	public List<Jugador> getTitulares() {
		return titulares;
	}
	
	/**
	 * Sorts the shared list in place, so later getTitulares calls also return position order.
	 * Otherwise the starters stay in selection order.
	 */
	public List<Jugador> getTitularesOrderByPosicion() {
		Collections.sort(titulares, new PosicionComparator());
		return titulares;
	}
	
	@Override
	public List<Jugador> getSuplentes() {
		return suplentes;
	}

	public List<Jugador> getSuplentesOrderByPosicion() {
		Collections.sort(suplentes, new PosicionComparator());
		return suplentes;
	}
	
	public List<Jugador> getNoConvocados() {
		return noConvocados;
	}
	
	@Override
	public int getTotalPuntos() {
		return totalPuntos;
	}
	
	public double getNotaMedia() {
		// With no starters this is 0.0 divided by 0, which yields NaN.
		return totalNota/getTitulares().size();
	}
	
}
