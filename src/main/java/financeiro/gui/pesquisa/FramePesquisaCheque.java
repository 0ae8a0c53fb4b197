/*
 * Screen that passes its owner window and modal flag to the base class and only sets its header to
 * "Cheques", with no subtitle or icon.
 */
package financeiro.gui.pesquisa;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FramePesquisaCheque extends AbstractFrameCadastro {

	public FramePesquisaCheque(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Cheques", "", null);
	}
}
