/*
 * Lookup list of cost centres keyed by id_centro_custo and shown by descricao; each search asks
 * the CentroCustoManager facade for the available centres of the session organisation's client
 * that match the typed text, passing the logged-in user along.
 */
package financeiro.gui.lov;

import base.gui.components.lov.Lov;
import base.manager.local.ManagerFacades;
import base.security.Session;

import financeiro.manager.CentroCustoManager;
import financeiro.persistencia.tables.CentroCusto;

import java.util.ArrayList;

public class CentroCustoDisponivelLov extends Lov<CentroCusto> {
	public CentroCustoDisponivelLov() {
		super(CentroCusto.class, "id_centro_custo", "descricao");
	}

	@Override
	public ArrayList<CentroCusto> buscar(String texto) throws Exception {
		return ManagerFacades.getInstance().getFacade(CentroCustoManager.class).findCentrosCustoDisponiveis(new CentroCusto(), texto, Session.getOrganizacao().getIdCliente(), Session.getUsuario());
	}
}
