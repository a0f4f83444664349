/*
 * Loads player names, the user's squad and per-player stats in the background, using the local
 * SQLite tables as a cache and the server only for stages whose stored timestamp is behind.
 * checkUpdateFlags runs first and sets three up-to-date flags, which loadData then uses to choose,
 * stage by stage, between reading Jugadores and refetching. Each successful fetch rewrites
 * Jugadores and stamps its own row in Act with lastUpdate. Progress runs from 0 to 0.7 for names,
 * reaches 0.8 after the squad and 1.0 at the end. onPostExecute turns the integer result into
 * either the search adapter and buttons or an error toast and a return to InicioActivity.
 */
package com.rallavia.oncecomunio.principal.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.Toast;

import com.rallavia.oncecomunio.PlayerListAdapter;
import com.rallavia.oncecomunio.inicio.activity.InicioActivity;
import com.rallavia.oncecomunio.jugador.model.Jugador;

import app.players.PlayerQueries;
import app.scraper.PlayerParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.TimeZone;

import database.DatabaseHelper;

public class PrincipalDataLoader extends AsyncTask<String, Double, Integer> {
	/**
	 * Set by loadPlayers when stats are current but no row has a squad id; it forces a full table
	 * rebuild and a stats refresh.
	 */
	private boolean rebuildRequired = false;
	private boolean namesUpToDate = false;
	private boolean squadUpToDate = false;
	private boolean statsUpToDate = false;
	/**
	 * Formats and parses Act.fecha as GMT text, so stored and compared timestamps share one zone.
	 */
	private final SimpleDateFormat dateFormat;
	private ProgressDialog progressDialog;
	private Context context;
	/**
	 * Squad parsed from the server by updateSquad; it stays empty when the squad is read from the
	 * local table, which fills principalActivity.players instead.
	 */
	private List<Jugador> players;
	/**
	 * Taken once at construction, so every Act row written in one run gets the same timestamp.
	 */
	private Date lastUpdate;
	
	/**
	 * Package-visible so CancelLoadListener can start InicioActivity from it and finish it.
	 */
	final PrincipalActivity principalActivity;

	public PrincipalDataLoader(PrincipalActivity activity, Context context) {
		principalActivity = activity;
		// Changes the process-wide default zone to GMT; because Date.setHours in checkUpdateFlags
		// works in the default zone, the 06:00 cutoff there is GMT.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
		this.context = context;
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		lastUpdate = new Date();
		players = new ArrayList<Jugador>();
	}

	@Override
	protected void onPreExecute() {
		// Marks the activity as busy until onPostExecute clears it.
		principalActivity.loading = true;
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("Cargando datos...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(true);		
		// The Cancel button aborts the task through CancelLoadListener.
		progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancelar", new CancelLoadListener(this));
		progressDialog.show();
	}
	
	/**
	 * Result 0 means success and 1 means Act gave no data; every other code names the stage that
	 * failed, and onPostExecute maps each code to a message. Names come first because the squad
	 * and stats stages update rows by matching the names that stage wrote.
	 */
	protected Integer loadData(String... url) {
		Integer resultCode = 0;
		if (!checkUpdateFlags()) {
			resultCode = 1;
		} else {
			// When names are current, they are read from Jugadores, and the server is used only if
			// that read returns nothing.
			if (namesUpToDate) {
				if (!loadPlayerNames()) {
					if (!fetchPlayerNames()) {
						return 2;
					}
				}
			} else {
				if (!fetchPlayerNames()) {
					return 3;
				}
			}
			if (squadUpToDate) {
				// Cleared before loadPlayers, the only step that sets it.
				rebuildRequired = false; 
				if (!loadPlayers(url)) {
					// Stats were current but no row had a nonzero id, so the table is dropped,
					// refilled with names and given the squad again; rebuildRequired then also
					// forces the stats refresh below.
					if (rebuildRequired) {
						resetPlayersTable();
						if (!fetchPlayerNames()) {
							return 41;
						}
						if (!updateSquad(url)) {
							return 42;
						}
					} else {
						if (!updateSquad(url)) {
							return 4;
						}
					}
				}
			} else {
				if (!updateSquad(url)) {
					return 5;
				}
			}
			publishProgress(0.8);
			// Stats are refreshed when they are stale and a squad was parsed this run, or after a
			// rebuild.
			if ((!statsUpToDate && !players.isEmpty()) || rebuildRequired) {
				if (!updatePlayerStats()) {
					// A failed refresh overwrites the datos timestamp instead of leaving it as it
					// was.
					markDataStale();
					resultCode = 6;
				} else {
					publishProgress(1.0);
				}
			} else {
				publishProgress(1.0);
			}
		}
		return resultCode;
	}
	
	@Override
	protected Integer doInBackground(String... urls) {
		// Runs on the worker thread; the publishProgress calls inside reach onProgressUpdate on
		// the UI thread.
		return loadData(urls);
	}

	/**
	 * Drops Jugadores and recreates it empty, discarding names, squad marks and stats together.
	 */
	private void resetPlayersTable() {
		SQLiteDatabase db = principalActivity.dbHelper.getWritableDatabase();
		db.execSQL("DROP TABLE IF EXISTS " + "Jugadores");
		db.execSQL(DatabaseHelper.CREATE_JUGADORES);
		db.close();
	}
	
	/**
	 * Returns false when Act has no rows, which loadData reports as code 1. Otherwise it sets
	 * namesUpToDate, squadUpToDate and statsUpToDate from slots 0, 1 and 2, pairing Act rows in
	 * cursor order with the list from loadUpdateDates.
	 */
	private boolean checkUpdateFlags() {
		boolean code = false;
		SQLiteDatabase db = this.principalActivity.dbHelper.getReadableDatabase();
		String columnsAct [] = {
			    "id",
			    "nombre",
			    "fecha"
			};
		if (db != null) {
			Cursor cursorAct = db.query(
				    "Act",          // The table to query
				    columnsAct,     // The array of columns to return (pass null to get all)
				    null,           // The columns for the WHERE clause
				    null,           // The values for the WHERE clause
				    null,           // don't group the rows
				    null,           // don't filter by row groups
				    null            // The sort order
				);
			List <Date> datesAct = new ArrayList<Date>();
			if (cursorAct.moveToFirst()) {
		        do {
		        	String fechaStrAct = cursorAct.getString(2);
		        	Date fechaAct;
					try {
						// A row whose fecha fails to parse is skipped, not kept as a placeholder,
						// so later rows move into earlier slots.
						fechaAct = dateFormat.parse(fechaStrAct);
						datesAct.add(fechaAct);
					} catch (ParseException e) {
						e.printStackTrace();
					}
		        } while (cursorAct.moveToNext());
				List <Date> datesBbdd = PlayerQueries.loadUpdateDates();
				ListIterator<Date> actItr = datesAct.listIterator();
				ListIterator<Date> bbddItr = datesBbdd.listIterator();
				List <Boolean> upToDate = new ArrayList<Boolean>();
				// Each local date must not be older than the server's; the second one must also be from after 06:00 today
				for (int x = 0; x<3; x++) {
					// A slot with no local date or no server date counts as stale.
					if (bbddItr.hasNext() && actItr.hasNext()) {
						Date dateAct = actItr.next();
						Date dateBbdd = bbddItr.next();
						// Both times are truncated to whole minutes before subtracting: local
						// 10:30:59 against server 10:30:00 gives 0, which counts as current, and
						// any negative difference means the server holds newer data.
						double minutesDiff = (dateAct.getTime()/1000/60)-(dateBbdd.getTime()/1000/60);
						long outdated = 0;
						if (x==1) {
							Date partidosEnProgreso = new Date();
							partidosEnProgreso.setHours(6);
							partidosEnProgreso.setMinutes(0);
							partidosEnProgreso.setSeconds(0);
							double pIPDiff = (dateAct.getTime()/1000/60)-(partidosEnProgreso.getTime()/1000/60);
							outdated = 0;
							if (pIPDiff < 0) {
								outdated = 1;
							}
						}
						if ((minutesDiff < 0) || (outdated==1)) {
							upToDate.add(false);
						} else {
							upToDate.add(true);
						}
					} else {
						upToDate.add(false);
					}
				}
				namesUpToDate = upToDate.get(0);
				squadUpToDate = upToDate.get(1);
				statsUpToDate = upToDate.get(2);
				// Stats depend on the squad, so a stale squad forces a stats refresh too.
				if (!squadUpToDate) {
					statsUpToDate = squadUpToDate;
				}
				code = true;
		    }
			cursorAct.close();
			db.close();
		}
		return code;
	}

	/**
	 * Appends every stored name to principalActivity.playerNames and reports progress up to 0.7.
	 * Returns false when the table is empty, so that loadData fetches from the server.
	 */
	private boolean loadPlayerNames() {
		boolean code = false;
		final SQLiteDatabase db = this.principalActivity.dbHelper.getReadableDatabase();
		String columnNum [] = {
			    "count(*)"
			};
		if (db != null) {
			Cursor cursorNum = db.query(
				    "Jugadores",          // The table to query
				    columnNum,      // The array of columns to return (pass null to get all)
				    null,           // The columns for the WHERE clause
				    null,           // The values for the WHERE clause
				    null,           // don't group the rows
				    null,           // don't filter by row groups
				    null            // The sort order
				);
			int playerNumber = 0;
			if (cursorNum.moveToFirst()) {
		        do {
		        	playerNumber = cursorNum.getInt(0);
		        } while (cursorNum.moveToNext());
				String columnNames [] = {
				    "nombre"
				};
				Cursor cursorNames = db.query(
					    "Jugadores",          // The table to query
					    columnNames,    // The array of columns to return (pass null to get all)
					    null,           // The columns for the WHERE clause
					    null,           // The values for the WHERE clause
					    null,           // don't group the rows
					    null,           // don't filter by row groups
					    null            // The sort order
					);
				int i = 1;
				if (cursorNames.moveToFirst()) {
			        do {
			        	String name = cursorNames.getString(0);
			        	principalActivity.playerNames.add(name);
			        	// With 200 rows, the 100th name gives 100/200*0.7 = 0.35, shown as 35%.
			        	double progreso = (i/(playerNumber*1.0))*0.7;
			        	publishProgress(progreso);
						i++;
			        } while (cursorNames.moveToNext());
					code = true;
			    }
				cursorNames.close();
		    }
			cursorNum.close();
			db.close();
		}
		
		return code;
	}
	
	/**
	 * Replaces playerNames with the server list and rebuilds Jugadores from it, one row per name
	 * with id 0 until updateSquad assigns an id. Any NullPointerException along the way, such as a
	 * null list, yields false.
	 */
	private boolean fetchPlayerNames() {
		boolean code = false;
		try {
			principalActivity.playerNames = PlayerQueries.loadPlayerNames();
			resetPlayersTable();
			final SQLiteDatabase db = principalActivity.dbHelper.getWritableDatabase();
			if (db != null) {
				ListIterator<String> playerItr = this.principalActivity.playerNames.listIterator();
				int playerNumber = this.principalActivity.playerNames.size();
				int i = 1;
				while (playerItr.hasNext()) {
					String name = playerItr.next();
					// Doubles single quotes for the SQL literal, so a'b becomes a''b.
					name = name.replace("'", "''");
					db.execSQL("INSERT INTO Jugadores ("
							+ "id, "
							+ "nombre"
							+ ") VALUES ("
							+ "0, "
							+ "'" + name + "'"
							+ ")");
					double progreso = (i/(playerNumber*1.0))*0.7;
		        	publishProgress(progreso);
					i++;
				}
				// Stamps the nombres row with lastUpdate, the value checkUpdateFlags compares on
				// the next run.
				db.execSQL("UPDATE Act SET "
						+ "fecha"
						+ " = " 
						+ "'" + dateFormat.format(lastUpdate) + "'"
						+ " WHERE "
						+ "nombre"
						+ " = '"
						+ "nombres"
						+ "'"
						);
				db.close();
				code = true;
			}
			
		} catch (NullPointerException e) {
			
		}
				
		return code;
	}
	
	/**
	 * Reads only when local stats are current (statsUpToDate true). Returns false without
	 * setting rebuildRequired otherwise, and the caller then fetches the squad.
	 */
	private boolean loadPlayers(String... url) {
		boolean code = false;
		final SQLiteDatabase db = this.principalActivity.dbHelper.getReadableDatabase();
		if (db != null) {
			if (statsUpToDate) {
				String columnsJugadores [] = {
					    "id",
					    "nombre",
					    "titular",
					    "vendido",
					    "posicion",
					    "equipo",
					    "nota",
					    "baja",
					    "puntos",
					    "equipo_jugo",
					    "ha_jugado"
					};
				// Only rows given a squad id by updateSquad are loaded; rows holding only a name
				// keep id 0.
				String selection = "id!=?";
				String[] selectionArgs = { "0" };
				Cursor cursor = db.query(
					    "Jugadores",          // The table to query
					    columnsJugadores,     // The array of columns to return (pass null to get all)
					    selection,           // The columns for the WHERE clause
					    selectionArgs,           // The values for the WHERE clause
					    null,           // don't group the rows
					    null,           // don't filter by row groups
					    null            // The sort order
					);
				if (cursor.moveToFirst()) {
			        do {
			        	// Columns are read as text and parsed; a nonzero flag value means true.
			        	int pId = Integer.valueOf(cursor.getString(0));
			        	String pNombre = cursor.getString(1);
				        boolean pTitular = Integer.valueOf(cursor.getString(2)) != 0;
				        boolean pVendido = Integer.valueOf(cursor.getString(3)) != 0;
				        int pPosicion = Integer.valueOf(cursor.getString(4));
				        int pEquipo = Integer.valueOf(cursor.getString(5));
				        double pNota = Double.valueOf(cursor.getString(6));
				        String pBaja = cursor.getString(7);
				        int pPuntos = Integer.valueOf(cursor.getString(8));
				        boolean pEquipoJugo = (Integer.valueOf(cursor.getString(9)) != 0);
				        boolean pHaJugado = (Integer.valueOf(cursor.getString(10)) != 0);
				        
						// Fills the activity's list directly and leaves this.players empty.
						principalActivity.players.add(new Jugador(pNombre, pTitular, pVendido, pId, pPosicion, pEquipo, pNota, pBaja, pPuntos, pEquipoJugo, pHaJugado));
			        } while (cursor.moveToNext());
			        code = true;
			    } else {
			    	rebuildRequired = true;
			    }
				cursor.close();
			}
			db.close();
		}
		return code;
	}

	/**
	 * Parses the squad from url[0] and marks those players in Jugadores by name. Returns false
	 * when nothing was parsed, and in that case the plantilla row is not stamped.
	 */
	private boolean updateSquad(String... url) {
		boolean code = false;
		String aux;
		this.players = new PlayerParser(url[0]).getPlayers();
		SQLiteDatabase db = this.principalActivity.dbHelper.getWritableDatabase();
		if (db != null) {
			// Clears id, titular and vendido on every row first, so players who left the squad
			// lose their mark.
			db.execSQL("Update Jugadores SET "
					+ "id" + " = " + 0 + ", "
					+ "titular"  + " = " + 0 + ", "
					+ "vendido"  + " = " + 0
					);	
			if (!players.isEmpty()) {
				ListIterator<Jugador> playerItr = this.players.listIterator();
				while (playerItr.hasNext()) {
					Jugador player = playerItr.next();
					aux = player.getNombre();
					aux = aux.replace("'", "''");
					// A player whose name has no row changes nothing, since the UPDATE matches
					// zero rows.
					db.execSQL("Update Jugadores SET "
							+ "id" + " = " + String.valueOf(player.getId()) + ", "
							+ "titular"  + " = " + String.valueOf((player.isTitular() ? 1 : 0)) + ", "
							+ "vendido"  + " = " + String.valueOf((player.isVendido() ? 1 : 0))
							+ " WHERE "
							+ "nombre" + " = '" + aux
							+ "'"
							);
				}
				db.execSQL("UPDATE Act SET "
						+ "fecha"
						+ " = " 
						+ "'" + dateFormat.format(lastUpdate) + "'"
						+ " WHERE "
						+ "nombre"
						+ " = '"
						+ "plantilla"
						+ "'"
						);
				db.close();
				code = true;
			}
		}
		return code;
	}
	
	/**
	 * Fetches ratings for the parsed squad, stores the returned list in principalActivity.players
	 * and writes each player's stats into the row with the matching name. A NullPointerException
	 * yields false.
	 */
	private boolean updatePlayerStats() {
		boolean code = false;
		try {
			this.principalActivity.players = PlayerQueries.loadPlayerRatings(this.players);
			String aux;
			SQLiteDatabase db = this.principalActivity.dbHelper.getWritableDatabase();
			if (db != null) {
				ListIterator<Jugador> playerItr = this.players.listIterator();
				while (playerItr.hasNext()) {
					Jugador player = playerItr.next();
					aux = player.getNombre();
					// baja and nombre are bound as arguments, so no manual quote doubling is done
					// here.
					db.execSQL("Update Jugadores SET "
							+ "posicion" + " = " + String.valueOf(player.getPosicion()) + ", "
							+ "equipo" + " = " + String.valueOf(player.getEquipo()) + ", "
							+ "nota" + " = " + String.valueOf(player.getNota()) + ", "
							+ "baja" + " = " + "?, "
							+ "puntos" + " = " + String.valueOf(player.getPuntos()) + ", "
							+ "equipo_jugo" + " = " + String.valueOf((player.isEquipo_jugo() ? 1 : 0)) + ", "
							+ "ha_jugado" + " = " + String.valueOf((player.isHa_jugado() ? 1 : 0))
							+ " WHERE "
							+ "nombre" + " = ?",
							new Object[] { String.valueOf(player.getTipobaja()), aux }
							);
				}
				// The datos row is stamped only after every player row has been written.
				db.execSQL("UPDATE Act SET "
						+ "fecha"
						+ " = " 
						+ "'" + dateFormat.format(lastUpdate) + "'"
						+ " WHERE "
						+ "nombre"
						+ " = '"
						+ "datos"
						+ "'"
						);
				db.close();
				code = true;
			}
		} catch (NullPointerException e) {
			
		}
		return code;
				
	}
	
	/**
	 * Sets the datos row's fecha to a fixed literal instead of lastUpdate; loadData calls this
	 * after a failed stats refresh.
	 */
	private void markDataStale() {
		SQLiteDatabase db = this.principalActivity.dbHelper.getWritableDatabase();
		if (db != null) {
			db.execSQL("UPDATE Act SET "
					+ "fecha"
					+ " = "
					+ "'2013-01-01 12:00:00'"
					+ " WHERE "
					+ "nombre"
					+ " = "
					+ "'datos'"
					);
		}
		db.close();
	}
	
	@Override
	protected void onProgressUpdate(Double... values) {
		// Converts the 0–1 fraction to the dialog's 0–100 scale, so 0.8 becomes 80.
		int percent = (int) Math.round(100*values[0]);
		progressDialog.setProgress(percent);
	}

	@Override
	protected void onPostExecute(Integer result) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (result==0) {
			// On success the search adapter is built from the loaded names before setupButtons
			// runs.
			principalActivity.searchAdapter = new PlayerListAdapter(context, 
				        android.R.layout.simple_dropdown_item_1line, this.principalActivity.playerNames);
			principalActivity.setupButtons();
		}
		else {
			String errorMsg;
			// Codes 41 and 42 reuse the messages of 2 and 5, and any code not listed gets the
			// server-unavailable message.
			switch (result) {
				case 1:
					errorMsg = "Error: No se pudo cargar la BBDD.";
					break;
				case 2:
					errorMsg = "Error: No se pudo cargar las Plantillas.";
					break;
				case 3:
					errorMsg = "Error: No se pudo actualizar las Plantillas.";
					break;
				case 4:
					errorMsg = "Error: No se pudo cargar Mi Equipo.";
					break;
				case 5:
					errorMsg = "Error: No se pudo actualizar Mi Equipo.";
					break;
				case 6:
					errorMsg = "Error: No se pudo actualizar Datos.";
					break;
				case 41:
					errorMsg = "Error: No se pudo cargar las Plantillas.";
					break;
				case 42:
					errorMsg = "Error: No se pudo actualizar Mi Equipo.";
					break;
				default:
					errorMsg = "Error: El servidor de Comunio no está disponible actualmente.";
					break;
			}
			// The application context keeps the toast showing after the activity finishes below.
			final Context context = principalActivity.getApplicationContext();
			Toast toast = Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT);
			toast.show();
			Intent i = new Intent(this.principalActivity, InicioActivity.class);
			// CLEAR_TOP removes activities above an existing InicioActivity instead of stacking
			// another one.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			principalActivity.startActivity(i);
			principalActivity.finish();
		}
		// Runs on both paths and ends the busy state set in onPreExecute.
		this.principalActivity.loading = false;
	}
	
}
