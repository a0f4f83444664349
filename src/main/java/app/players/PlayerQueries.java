package app.players;

import com.rallavia.oncecomunio.jugador.model.Jugador;

import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

/**
 * Se encarga de obtener información sobre los jugadores de la BBDD
 * 
 * @see com.rallavia.oncecomunio.jugador.model.Jugador
 * 
 */
public class PlayerQueries extends DatabaseSession{
	
	/**
	 * Carga la información de la jornada por jugador
	 * 
	 * @param jrefs
	 * 			se le pasa una lista de jugadores con sus nombres, sobre los que se va a completar la información de la jornada
	 * @return devuelve una lista de jugadores completa
	 */
	public static List<Jugador> loadPlayerRatings(List<Jugador> jrefs){
		
		List<Jugador> jcompls = new ArrayList<Jugador>();
	
		ListIterator<Jugador> it = jrefs.listIterator();
		
		Jugador jug, jugcompl;
		
		String sql;
		ResultSet rs;
		String where = " AND (";
		
		try {
			open();
			
			while(it.hasNext()){
				
				jug = it.next();
				// Backslashes are doubled before quotes are escaped, so the backslash added in
				// front of each quote is not doubled a second time.
				String name = jug.getNombre().replace("\\", "\\\\").replace("'","\\'");
				
				// Every name but the last ends in OR, and the last one closes the parenthesis
				// opened in where. For example, two names give " AND ( datosjugadores.nombre='a'
				// OR datosjugadores.nombre='b')".
				if (it.hasNext()){
					where += " datosjugadores.nombre='" + name + "' OR";
				} else {
					where += " datosjugadores.nombre='" + name + "')";
				}
			}
			
			sql = "SELECT datosjugadores.nombre, datosjugadores.posicion, datosjugadores.equipo, asesor.nota, puntosjornada.puntos, puntosjornada.jornada, puntosjornada.equipo_jugo, lesiones.baja FROM datosjugadores, asesor, puntosjornada, lesiones WHERE asesor.id=datosjugadores.id AND puntosjornada.id=datosjugadores.id AND lesiones.id=datosjugadores.id" + where;
			
			rs = statement.executeQuery(sql);
			
			while(rs.next()){
				
				it = jrefs.listIterator();
				
				jugcompl = null;
				
				// Only the first list entry with this exact name is filled. Later entries with the
				// same name stay untouched and are never returned.
				while(jugcompl==null && it.hasNext()){
					
					jug = it.next();
					
					// This compares against the unescaped name, because the database returns the
					// stored value.
					if(jug.getNombre().equals(rs.getString("nombre"))){
						jugcompl = jug;
					}
				}
				
				if (jugcompl!=null){
				
					jugcompl.setPosicion(rs.getInt("posicion"));
					jugcompl.setEquipo(rs.getInt("equipo"));

					jugcompl.setNota(rs.getDouble("nota"));
					jugcompl.setPuntos(rs.getInt("puntos"));
					
					jugcompl.setTipobaja(rs.getString("baja"));
		
					jugcompl.setEquipo_jugo(rs.getBoolean("equipo_jugo"));
					
					if (rs.getInt("jornada")==0){
						jugcompl.setHa_jugado(false);
					} else {
						jugcompl.setHa_jugado(true);
					}

					// A player with several joined rows is added once per row. Its fields end up
					// holding the values of the last such row.
					jcompls.add(jugcompl);
				}
			}
			
			rs.close();
			
		} catch (Exception e) {
			
			// Any failure is only printed. The list built so far is returned, and close() still
			// runs.
			System.out.println(e.getMessage());
			
		} finally {
			close();
		}
		
		return jcompls;
	}
	
	/**
	 * Carga la información del mercado por jugador
	 * 
	 * @param jrefs
	 * 			se le pasa una lista de jugadores con sus nombres, sobre los que se va a completar la información del mercado
	 * @return devuelve una lista de jugadores completa
	 */
	public static List<Jugador> loadPlayerMarket(List<Jugador> jrefs){
		
		List<Jugador> jcompls = new ArrayList<Jugador>();
		
		ListIterator<Jugador> it = jrefs.listIterator();
		
		Jugador jug, jugcompl;
		
		String sql;
		ResultSet rs;
		String where = " AND (";
		
		try {
			open();
			
			while(it.hasNext()){
				
				jug = it.next();
				String name = jug.getNombre().replace("\\", "\\\\").replace("'", "\\'");
				
				if (it.hasNext()){
					where += " datosjugadores.nombre='" + name  + "' OR";
				} else {
					where += " datosjugadores.nombre='" + name + "')";
				}
			}
			
			sql = "SELECT datosjugadores.nombre, datosjugadores.posicion, datosjugadores.equipo, asesor.nota, lesiones.baja, mercado.ccp FROM datosjugadores, asesor, lesiones, mercado WHERE asesor.id=datosjugadores.id AND lesiones.id=datosjugadores.id AND mercado.id=datosjugadores.id"+where;
			
			rs = statement.executeQuery(sql);
			
			while(rs.next()){
				
				it = jrefs.listIterator();
				
				jugcompl = null;
				
				while(jugcompl==null && it.hasNext()){
					
					jug = it.next();
					
					if(jug.getNombre().equals(rs.getString("nombre"))){
						jugcompl = jug;
					}
				}
				
				if (jugcompl!=null){
				
					jugcompl.setPosicion(rs.getInt("posicion"));
					jugcompl.setEquipo(rs.getInt("equipo"));

					jugcompl.setNota(rs.getDouble("nota"));
					
					jugcompl.setTipobaja(rs.getString("baja"));
					
					jugcompl.setCcp(rs.getDouble("ccp"));
					
					jcompls.add(jugcompl);
				}
			}
			
			rs.close();
			
		} catch (Exception e) {
			
			System.out.println(e.getMessage());
			
		} finally {
			close();
		}
		
		return jcompls;
	}
	
	/**
	 * Carga los jugadores con mejor nota del asesor de cada posición.
	 * 
	 * @return devuelve una lista con los mejores jugadores de cada posición
	 */
	public static List<Jugador> loadTopPlayers(){
		
		List<Jugador> tops = new ArrayList<Jugador>();
		
		Jugador jug;
		
		String sql;
		
		// These are the row limits for positions 1 to 4 in order, giving at most 17 players. The
		// result is grouped by position, with nota descending within each.
		String[] limit = {"2", "5","6","4"};
		
		ResultSet rs;
		
		try {
			
			open();
			
			for (int i=1;i<=4;i++){
				
				sql = "SELECT datosjugadores.id, datosjugadores.nombre, datosjugadores.posicion, datosjugadores.equipo, estado.estado, asesor.nota FROM datosjugadores, estado, asesor WHERE asesor.id = datosjugadores.id AND estado.id = datosjugadores.id AND datosjugadores.posicion="+ i +" ORDER BY asesor.nota DESC LIMIT 0," + limit[i-1];
			
				rs = statement.executeQuery(sql);
				
				while(rs.next()){
					
					jug = new Jugador(rs.getString("nombre"), rs.getInt("id"));
					jug.setPosicion(rs.getInt("posicion"));
					jug.setEquipo(rs.getInt("equipo"));
					jug.setEstado(rs.getInt("estado"));
					jug.setNota(rs.getDouble("nota"));
					
					tops.add(jug);
				}
				
				// Each position's result set is closed before the next query runs.
				rs.close();
			}
			
		} catch (Exception e) {
			System.out.println(e.getMessage());
		} finally{
			close();
		}
		
		return tops;
	}
	
	/**
	 * Carga una lista con los nombres de todos los jugadores que tienen equipo
	 * 
	 * @return lista con los nombres de todos los jugadores que tienen equipo
	 */
	public static ArrayList<String> loadPlayerNames(){
		
		ArrayList<String> names = new ArrayList<String>();
		String sql;
		ResultSet rs;
		
		try{
			
			open();
			
			// Players with equipo 0 are the ones without a team.
			sql = "SELECT nombre FROM datosjugadores WHERE equipo!=0";
			
			rs = statement.executeQuery(sql);
			
			while(rs.next()){
				names.add(rs.getString("nombre"));
			}
			
			rs.close();
			
		} catch (Exception e) {
			System.out.println(e.getMessage());
		} finally {
			close();
		}
		
		return names;
	}
	
	/**
	 * Carga toda la información sobre un jugador concreto
	 * 
	 * @param nombre
	 * 			se le pasa el nombre del jugador sobre el que se quiere recabar la información
	 * @return devuelve un jugador completo
	 */
	public static Jugador loadPlayer(String nombre){
		
		Jugador jug = new Jugador();
		
		String sql;
		ResultSet rs, rs2;
		
		try{
			
			open();
			
			sql = "SELECT datosjugadores.id, datosjugadores.posicion, datosjugadores.equipo, datosjugadores.valor, estado.estado," + 
			" asesor.nota, puntosjornada.puntos, puntosjornada.jornada, puntosjornada.equipo_jugo," +
			" lesiones.baja, mercado.ccp, estadisticas.puntosc, estadisticas.puntosf, estadisticas.puntos1," +
			" estadisticas.puntos2 FROM datosjugadores, estado, asesor, puntosjornada, lesiones, mercado," +
			" estadisticas WHERE asesor.id=datosjugadores.id AND estado.id=datosjugadores.id AND" +
			" puntosjornada.id=datosjugadores.id AND lesiones.id=datosjugadores.id AND" +
			" mercado.id=datosjugadores.id AND estadisticas.id=datosjugadores.id AND datosjugadores.nombre='"+nombre.replace("\\", "\\\\").replace("'","\\'")+"'";
			
			rs = statement.executeQuery(sql);
			
			// With no matching row, the returned Jugador is the one built by the no-argument
			// constructor, with no name or id set.
			if (rs.next()){
				
				// Stores the name as passed, not the escaped form used in the query.
				jug.setNombre(nombre);
				jug.setId(rs.getInt("id"));
				jug.setPosicion(rs.getInt("posicion"));
				jug.setEquipo(rs.getInt("equipo"));
				jug.setValor(rs.getInt("valor"));
				jug.setEstado(rs.getInt("estado"));
				
				jug.setNota(rs.getDouble("nota"));
				jug.setPuntos(rs.getInt("puntos"));
				
				jug.setTipobaja(rs.getString("baja"));
				
				jug.setCcp(rs.getDouble("ccp"));
				
				jug.setPuntosc(rs.getInt("puntosc"));
				jug.setPuntosf(rs.getInt("puntosf"));
				
				jug.setEquipo_jugo(rs.getBoolean("equipo_jugo"));
				
				int jor = rs.getInt("jornada");
				
				sql = "SELECT juegacasa, pganar, rival, jornada FROM equipos WHERE id='" + jug.getEquipo()  + "'";
				
				rs2 = statement.executeQuery(sql);
				
				// Without a row in equipos, jcasa, pganar, rival and ha_jugado keep their
				// defaults.
				if(rs2.next()){
					
					jug.setJcasa(rs2.getBoolean("juegacasa"));
					
					jug.setPganar(rs2.getDouble("pganar"));
					
					jug.setRival(rs2.getInt("rival"));
					
					// No ha jugado porque o es jornada 0 o el equipo aún no ha jugado la suya
					if(jor==0){
						jug.setHa_jugado(false);
					} else if(rs2.getInt("jornada")>jor){
						jug.setPuntos(0);
						jug.setEquipo_jugo(false);
						jug.setHa_jugado(false);
					} else {
						jug.setHa_jugado(true);
					}	
				}
				
				rs2.close();
			}
			
			rs.close();
			
		} catch (Exception e) {
			System.out.println(e.getMessage());
			// The callers take null as a failed download and say so.
			jug = null;
		} finally {
			close();
		}
		
		return jug;
	}

	/**
	 * Carga todos los jugadores de un equipo
	 * Solo carga información básica: nombre, id, posicion, equipo, equipo_jugo, puntos y ha_jugado
	 * 
	 * @param equipo
	 * 			se le pasa el id del equipo
	 * @return devuelve una lista de jugadores
	 */
	public static List<Jugador> loadPlayersByTeam(String equipo) {
		
		List<Jugador> players = new ArrayList<Jugador>();
		String sql;
		ResultSet rs;
		
		try {
			
			open();
			
			// parseInt lets only a number into the SQL. A non-numeric equipo throws, is caught
			// below, and the method returns an empty list.
			sql = "SELECT datosjugadores.id, datosjugadores.nombre, datosjugadores.posicion, datosjugadores.equipo, puntosjornada.puntos, puntosjornada.jornada, puntosjornada.equipo_jugo FROM datosjugadores, puntosjornada WHERE puntosjornada.id = datosjugadores.id AND datosjugadores.equipo="+Integer.parseInt(equipo);
			
			rs = statement.executeQuery(sql);
			
			while(rs.next()){
				
				Jugador jug = new Jugador(rs.getString("nombre"), rs.getInt("id"));
				jug.setPosicion(rs.getInt("posicion"));
				jug.setEquipo(rs.getInt("equipo"));
				
				jug.setPuntos(rs.getInt("puntos"));
				jug.setEquipo_jugo(rs.getBoolean("equipo_jugo"));
				
				
				if (rs.getInt("jornada")==0){
					jug.setHa_jugado(false);
				} else {
					jug.setHa_jugado(true);
				}
				
				players.add(jug);
			}
			
			rs.close();
		
		} catch (Exception e) {
			System.out.println(e.getMessage());
		} finally {
			close();
		}
		
		return players;
	}
	
	/**
	 * Carga todas las fechas registradas en la tabla act
	 * 
	 * @return devuelve una lista con las fechas que se han podido leer
	 */
	public static List<Date> loadUpdateDates(){
		
		List<Date> dates = new ArrayList<Date>();
		
		String sql;
		ResultSet rs;
		
		try{
			
			open();
			
			sql = "SELECT id, fecha FROM act";
			
			rs = statement.executeQuery(sql);
			
			while(rs.next()){
				
				rs.getInt("id");
				
				// The text must start in the form yyyy-MM-dd HH:mm:ss; parse ignores anything
				// after the seconds.
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				
				try {
					
					dates.add(df.parse(rs.getString("fecha")));
					
				} catch (ParseException e) {
					
					// A row whose fecha cannot be parsed is skipped, and the remaining rows are
					// still read.
					e.printStackTrace();
				}
			}
			
			rs.close();
			
		} catch (Exception e) {
			System.out.println(e.getMessage());
		} finally{
			close();
		}
		
		return dates;
		
	}

}
