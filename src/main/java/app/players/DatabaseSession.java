package app.players;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Connection to the league's stats database. open() connects and prepares the statement the
 * queries run on; close() ends the connection.
 *
 * The URL, user and password are the system properties oncecomunio.db.url, oncecomunio.db.user
 * and oncecomunio.db.password; by default they point at the database on this machine.
 */
public class DatabaseSession {

	protected static Statement statement;

	private static Connection connection;

	protected static void open() throws SQLException {
		connection = DriverManager.getConnection(
				System.getProperty("oncecomunio.db.url", "jdbc:mariadb://127.0.0.1:3306/oncecomunio"),
				System.getProperty("oncecomunio.db.user", "oncecomunio"),
				System.getProperty("oncecomunio.db.password", "oncecomunio"));
		statement = connection.createStatement();
	}

	protected static void close() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			System.out.println(e.getMessage());
		}
		connection = null;
		statement = null;
	}
}
