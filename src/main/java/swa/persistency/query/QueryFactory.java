/*
 * Singleton that hands out a new Query for a bean class on each call.
 */
package swa.persistency.query;

public class QueryFactory
{
	private static final QueryFactory instance = new QueryFactory();

	public static QueryFactory getInstance()
	{
		return instance;
	}

	public <T> Query<T> newInstance(Class<T> classe)
	{
		return new Query<T>(classe);
	}
}
