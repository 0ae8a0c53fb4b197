/*
 * Form titled "Caixa"; its setup only sets the header title, leaving the subtitle empty and the
 * icon null.
 */
package financeiro.gui.cadastros;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroFechamentoCaixaConta extends AbstractFrameCadastro {

	public FrameCadastroFechamentoCaixaConta(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Caixa", "", null);
	}
}
