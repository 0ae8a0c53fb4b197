/*
 * Screen that passes its owner window and modal flag to the base class and only sets its header to
 * "Tipo de Recebimento", with no subtitle or icon.
 */
package financeiro.gui.cadastros;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroTipoRecebimento extends AbstractFrameCadastro {

	public FrameCadastroTipoRecebimento(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Tipo de Recebimento", "", null);
	}
}
