/*
 * "Encargo" form whose setup fills only the header title, with an empty subtitle and no icon.
 */
package financeiro.gui.cadastros;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroEncargo extends AbstractFrameCadastro {

	public FrameCadastroEncargo(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Encargo", "", null);
	}
}
