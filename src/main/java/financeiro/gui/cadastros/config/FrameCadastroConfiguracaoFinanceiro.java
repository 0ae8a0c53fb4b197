/*
 * Screen that passes its owner window and modal flag to the base class and only sets its header to
 * "Financeiras Gerais", with an empty subtitle and no icon.
 */
package financeiro.gui.cadastros.config;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroConfiguracaoFinanceiro extends AbstractFrameCadastro {

	public FrameCadastroConfiguracaoFinanceiro(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Financeiras Gerais", "", null);
	}
}
