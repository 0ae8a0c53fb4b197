/*
 * Holds one connection with auto-commit off: startTransaction must come first, then commit or
 * rollback, then closeConnection, after which a new start opens another connection.
 */
package swa.persistency;

import java.sql.Connection;
import java.sql.SQLException;

public class Transaction
{
	private Connection connection;

	public void startTransaction() throws SQLException
	{
		connection = DataModulo.getConnection();
		connection.setAutoCommit(false);
	}

	public Connection getConnection()
	{
		return connection;
	}

	public void commitTransaction() throws SQLException
	{
		// Needs startTransaction first; rollback and close do nothing without a connection.
		connection.commit();
	}

	public void rollbackTransaction() throws SQLException
	{
		if (connection != null)
		{
			connection.rollback();
		}
	}

	public void closeConnection() throws SQLException
	{
		if (connection != null)
		{
			connection.close();
			connection = null;
		}
	}
}
