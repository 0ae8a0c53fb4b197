/*
 * Report screen that declares no fields and only sets its screen info.
 */
package financeiro.gui.reports.financeiro;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameReportsDespesasCentroCusto extends AbstractFrameCadastro {

	/**
	 * MenuPrincipalOffice.abrir finds this (Window, boolean) signature reflectively.
	 */
	public FrameReportsDespesasCentroCusto(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Despesas por Centro de Custo", "", null);
	}
}
