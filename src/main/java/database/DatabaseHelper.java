package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local cache of one account: the player names and squad in Jugadores, and in Act the date of the
 * last update of the names, the squad and the stats, in that order.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * A date older than any in the league database, so a new cache is always updated first.
	 */
	private static final String FECHA_INICIAL = "2013-01-01 12:00:00";

	/**
	 * The squad cache's table, made here for a new cache and again by PrincipalDataLoader when it
	 * rebuilds the cache.
	 */
	public static final String CREATE_JUGADORES = "CREATE TABLE Jugadores ("
		+ "id INTEGER, "
		+ "nombre TEXT, "
		+ "titular INTEGER, "
		+ "vendido INTEGER, "
		+ "posicion INTEGER, "
		+ "equipo INTEGER, "
		+ "nota REAL, "
		+ "baja TEXT, "
		+ "puntos INTEGER, "
		+ "equipo_jugo INTEGER, "
		+ "ha_jugado INTEGER)";

	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Act (id INTEGER PRIMARY KEY, nombre TEXT, fecha TEXT)");
		String[] nombres = {"nombres", "plantilla", "datos"};
		for (int i = 0; i < nombres.length; i++) {
			db.execSQL("INSERT INTO Act (id, nombre, fecha) VALUES (?, ?, ?)",
					new Object[] { i + 1, nombres[i], FECHA_INICIAL });
		}
		db.execSQL(CREATE_JUGADORES);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS Act");
		db.execSQL("DROP TABLE IF EXISTS Jugadores");
		onCreate(db);
	}
}
