/*
 * Screen that passes its owner and modal flag to the base class and only sets its header to
 * "Produto/Serviço", without subtitle or icon.
 */
package financeiro.gui.cadastros;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroServico extends AbstractFrameCadastro {

	public FrameCadastroServico(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Produto/Serviço", "", null);
	}
}
