/*
 * Screen that passes its owner window and modal flag to the base class and only sets its header to
 * "Receitas x Despesas", with an empty subtitle and no icon.
 */
package financeiro.gui.graficos;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameGraficoReceitasDespesasMensal extends AbstractFrameCadastro {

	public FrameGraficoReceitasDespesasMensal(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Receitas x Despesas", "", null);
	}
}
