/*
 * Screen that passes its owner window and modal flag to the base class and only sets its header to
 * "Tranferências", with no subtitle or icon.
 */
package financeiro.gui.cadastros;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameControleTransferencia extends AbstractFrameCadastro {

	public FrameControleTransferencia(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Tranferências", "", null);
	}
}
