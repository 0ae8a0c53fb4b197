/*
 * Looks up facades on the RMI registry at the rmi.host and rmi.port system properties, which
 * default to localhost and 1099, and caches one facade per class.
 */
package base.manager.local;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import swa.persistency.exceptions.GenericException;
import swa.persistency.manager.ObjectManager;

public class FacadeFactoryLocal
{
	private static final Map<Class<?>, Object> facades = new ConcurrentHashMap<Class<?>, Object>();

	@SuppressWarnings("unchecked")
	public static <T> T newInstance(Class<T> classe) throws RemoteException
	{
		Object facade = facades.get(classe);
		if (facade == null)
		{
			try
			{
				ObjectManager om = (ObjectManager) LocateRegistry.getRegistry(System.getProperty("rmi.host", "localhost"), Integer.getInteger("rmi.port", 1099)).lookup("ObjectManager");
				// ObjectManager.class gets the registry object itself; any other class gets the
				// facade the server returns for its class name.
				facade = classe == ObjectManager.class ? om : om.getFacade(classe.getName());
			}
			catch (NotBoundException | GenericException e)
			{
				// A failed lookup is not cached, so the next call tries again.
				throw new RemoteException(e.getMessage(), e);
			}
			facades.put(classe, facade);
		}
		return (T) facade;
	}
}
