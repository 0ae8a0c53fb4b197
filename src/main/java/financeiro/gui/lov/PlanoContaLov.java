/*
 * Lookup list of chart-of-accounts entries keyed by id_plano_conta and shown by descricao; its
 * query example combines the type fixed at construction with the session user's organisation id.
 */
package financeiro.gui.lov;

import base.gui.components.lov.Lov;
import base.security.Session;

import financeiro.persistencia.tables.PlanoConta;

public class PlanoContaLov extends Lov<PlanoConta> {
	private final String tipo;

	public PlanoContaLov(String tipo) {
		super(PlanoConta.class, "id_plano_conta", "descricao");
		this.tipo = tipo;
	}

	@Override
	protected PlanoConta getExemplo() {
		PlanoConta exemplo = new PlanoConta();
		exemplo.setTipo(tipo);
		exemplo.setId_org(Session.getUsuario().getId_org());
		return exemplo;
	}
}
