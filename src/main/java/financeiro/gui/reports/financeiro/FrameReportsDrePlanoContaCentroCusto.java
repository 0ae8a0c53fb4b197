/*
 * Report screen set up by a single initTelaInfo call.
 */
package financeiro.gui.reports.financeiro;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameReportsDrePlanoContaCentroCusto extends AbstractFrameCadastro {

	public FrameReportsDrePlanoContaCentroCusto(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		// Empty and null arguments, as in the sibling report screens.
		initTelaInfo("DRE Plano de Conta/Centro de Custo", "", null);
	}
}
