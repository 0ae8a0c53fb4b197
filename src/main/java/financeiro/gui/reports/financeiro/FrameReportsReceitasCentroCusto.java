/*
 * Report screen of revenue by cost centre, with no state of its own.
 */
package financeiro.gui.reports.financeiro;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameReportsReceitasCentroCusto extends AbstractFrameCadastro {

	/**
	 * MenuPrincipalOffice.abrir opens it non-modal, wrapped in a FrameConfig.
	 */
	public FrameReportsReceitasCentroCusto(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Receitas por Centro de Custo", "", null);
	}
}
