/*
 * Lazily created singleton that holds a default cost centre. That default is the first result of
 * CentroCustoManager.findCentrosCustoDisponiveis for the current Session's organization client and
 * user. The lookup runs in the constructor and again on every get while the value is still null.
 * Lookup errors are only printed and leave the value null.
 */
package truck.manager.cache;

import base.manager.local.FacadeFactoryLocal;
import base.security.Session;

import financeiro.manager.CentroCustoManager;
import financeiro.persistencia.tables.CentroCusto;

import java.rmi.RemoteException;
import java.util.ArrayList;

import swa.persistency.exceptions.GenericException;

public class TruckManagerCache
{
	private static TruckManagerCache instance;
	/**
	 * Stays null until a lookup returns at least one cost centre or the setter assigns one.
	 */
	private CentroCusto centroCustoDefault;
	
	private TruckManagerCache()
	{
		buscaCentroCusto();
	}
	
	private void buscaCentroCusto()
	{
		try
		{
			CentroCustoManager om = FacadeFactoryLocal.newInstance(CentroCustoManager.class);
			// Uses the current Session's organization client id and user, so results depend on who
			// is logged in when the lookup runs.
			ArrayList al = om.findCentrosCustoDisponiveis(new CentroCusto(), null, Session.getOrganizacao().getIdCliente(), Session.getUsuario());
			// An empty result keeps the default null, so the next getCentroCustoDefault call
			// queries again.
			if (al.size() > 0)
			{
				this.centroCustoDefault = (CentroCusto) al.get(0);
			}
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		catch (GenericException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates the instance on the first call, which also performs the first lookup.
	 */
	public static TruckManagerCache getInstance()
	{
		if (TruckManagerCache.instance == null)
		{
			TruckManagerCache.instance = new TruckManagerCache();
		}
		
		return TruckManagerCache.instance;
	}

	public CentroCusto getCentroCustoDefault()
	{
		// Retries on every call while the default is null. With no available cost centres, each
		// call queries the manager again.
		if (this.centroCustoDefault == null)
		{
			buscaCentroCusto();
		}
		return centroCustoDefault;
	}

	/**
	 * Setting null makes the next get perform a fresh lookup.
	 */
	public void setCentroCustoDefault(CentroCusto centroCustoDefault)
	{
		this.centroCustoDefault = centroCustoDefault;
	}
}
