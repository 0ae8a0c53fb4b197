/*
 * Opens a fresh JDBC connection per call from the db.url, db.user and db.password system
 * properties, each with a built-in default, and creates Transaction objects.
 */
package swa.persistency;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DataModulo
{
	public static Connection getConnection() throws SQLException
	{
		return DriverManager.getConnection(System.getProperty("db.url", "jdbc:mariadb://localhost:3306/truck"),
				System.getProperty("db.user", "truck"), System.getProperty("db.password", "truck"));
	}

	public static Transaction newTransaction()
	{
		return new Transaction();
	}
}
