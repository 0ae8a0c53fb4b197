/*
 * Single entry point for facades that turns their checked exceptions into IllegalStateException.
 * Each call goes through FacadeFactoryLocal's per-class cache.
 */
package base.manager.local;

import base.persistencia.tables.permissoes.Usuario;

import java.util.ArrayList;

import swa.persistency.manager.ObjectManager;

public class ManagerFacades
{
	private static final ManagerFacades instance = new ManagerFacades();

	public static ManagerFacades getInstance()
	{
		return instance;
	}

	public <T> T getFacade(Class<T> classe)
	{
		try
		{
			return FacadeFactoryLocal.newInstance(classe);
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	public <T> ArrayList<T> finds(T bean, Usuario usuario)
	{
		try
		{
			// Delegates to the ObjectManager facade's findByOthersFields with the bean and the
			// user.
			return getFacade(ObjectManager.class).findByOthersFields(bean, usuario);
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}
}
