/*
 * Lists a client's cost centres, optionally filtered by search text, by extending the SQL that
 * Select builds from an example object.
 */
package financeiro.manager.impl;

import base.persistencia.tables.permissoes.Usuario;
import base.util.validate.Validate;

import financeiro.manager.CentroCustoManager;
import financeiro.persistencia.tables.CentroCusto;

import java.rmi.RemoteException;
import java.util.ArrayList;

import swa.persistency.engine.Select;
import swa.persistency.exceptions.GenericException;
import swa.persistency.manager.impl.ObjectManagerImpl;

public class CentroCustoManagerImpl extends ObjectManagerImpl implements CentroCustoManager
{
	private static final long serialVersionUID = 1L;

	public CentroCustoManagerImpl() throws RemoteException
	{
	}

	@Override
	public ArrayList<CentroCusto> findCentrosCustoDisponiveis(CentroCusto exemplo, String descricao, Integer idCliente, Usuario usuario) throws GenericException
	{
		// Set before getSelect reads the example; the caller's object keeps this idCliente
		// afterwards.
		exemplo.setIdCliente(idCliente);
		ArrayList<Object> parametros = new ArrayList<Object>();
		String sql = Select.getSelect(exemplo, parametros);
		if (!Validate.isNullOrEmpty(descricao))
		{
			// Appended after getSelect's parameters, so the placeholders line up: ' 12 ' binds
			// '12%' for the id prefix, then '%12%' for the description substring.
			sql += " and (cc.id_centro_custo like ? or cc.descricao like ?)";
			parametros.add(descricao.trim() + "%");
			parametros.add("%" + descricao.trim() + "%");
		}
		return select(CentroCusto.class, sql + " order by cc.id_centro_custo", parametros, usuario);
	}
}
