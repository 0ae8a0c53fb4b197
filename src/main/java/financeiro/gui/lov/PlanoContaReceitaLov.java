/*
 * PlanoContaLov whose type is always PlanoConta.RECEITA.
 */
package financeiro.gui.lov;

import financeiro.persistencia.tables.PlanoConta;

public class PlanoContaReceitaLov extends PlanoContaLov {
	public PlanoContaReceitaLov() {
		super(PlanoConta.RECEITA);
	}
}
