/*
 * Lookup list of receipt methods keyed by id_metodo_recebimento and shown by descricao, whose
 * query example carries only the session user's organisation id, so only that organisation's
 * methods are matched.
 */
package financeiro.gui.lov;

import base.gui.components.lov.Lov;
import base.security.Session;

import financeiro.persistencia.tables.MetodoRecebimento;

public class MetodoRecebimentoLov extends Lov<MetodoRecebimento> {
	public MetodoRecebimentoLov() {
		super(MetodoRecebimento.class, "id_metodo_recebimento", "descricao");
	}

	@Override
	protected MetodoRecebimento getExemplo() {
		MetodoRecebimento exemplo = new MetodoRecebimento();
		exemplo.setId_org(Session.getUsuario().getId_org());
		return exemplo;
	}
}
