/*
 * Screen that passes its owner window and modal flag to the base class and only sets its header to
 * "Retorno Bancário", with no subtitle or icon.
 */
package financeiro.gui.cadastros;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroRetornoBancario extends AbstractFrameCadastro {

	public FrameCadastroRetornoBancario(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Retorno Bancário", "", null);
	}
}
