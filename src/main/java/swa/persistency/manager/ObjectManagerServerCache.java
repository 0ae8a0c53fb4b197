/*
 * Keeps one facade object per interface class for the whole JVM and creates it lazily on the first
 * request. The interface's @RMI annotation names the implementation class, and ObjectManagerImpl
 * is used when the annotation is absent. The method is synchronized, so concurrent first requests
 * build only one instance.
 */
package swa.persistency.manager;

import java.util.HashMap;
import java.util.Map;

import swa.persistency.annotation.RMI;
import swa.persistency.exceptions.GenericException;
import swa.persistency.manager.impl.ObjectManagerImpl;

public class ObjectManagerServerCache
{
	private static final ObjectManagerServerCache instance = new ObjectManagerServerCache();

	private final Map<Class<?>, Object> instancias = new HashMap<Class<?>, Object>();

	public static ObjectManagerServerCache getInstance()
	{
		return instance;
	}

	@SuppressWarnings("unchecked")
	public synchronized <T> T getInstance(Class<T> facade) throws GenericException
	{
		Object objeto = instancias.get(facade);
		if (objeto == null)
		{
			RMI rmi = facade.getAnnotation(RMI.class);
			try
			{
				// The class needs an accessible no-argument constructor; a reflective failure
				// becomes a GenericException and nothing is cached, so a later call retries.
				objeto = (rmi != null ? rmi.value() : ObjectManagerImpl.class).getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				throw new GenericException(e);
			}
			instancias.put(facade, objeto);
		}
		return (T) objeto;
	}
}
