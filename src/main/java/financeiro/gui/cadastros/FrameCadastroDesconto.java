/*
 * "Desconto" form whose setup fills only the header title, with an empty subtitle and no icon.
 */
package financeiro.gui.cadastros;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroDesconto extends AbstractFrameCadastro {

	public FrameCadastroDesconto(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Desconto", "", null);
	}
}
