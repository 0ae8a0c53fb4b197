package financeiro.manager;

import base.persistencia.tables.permissoes.Usuario;

import financeiro.manager.impl.CentroCustoManagerImpl;
import financeiro.persistencia.tables.CentroCusto;

import java.rmi.RemoteException;
import java.util.ArrayList;

import swa.persistency.annotation.RMI;
import swa.persistency.exceptions.GenericException;
import swa.persistency.manager.ObjectManager;

@RMI(CentroCustoManagerImpl.class)
public interface CentroCustoManager extends ObjectManager
{
	/**
	 * The client's cost centres like the example, oldest first; those whose code starts with or
	 * description holds descricao when it is given.
	 */
	public ArrayList<CentroCusto> findCentrosCustoDisponiveis(CentroCusto exemplo, String descricao, Integer idCliente, Usuario usuario) throws RemoteException, GenericException;
}
