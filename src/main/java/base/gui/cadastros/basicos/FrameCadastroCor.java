/*
 * A dialog titled Cor/Raça on the AbstractFrameCadastro layout. Its initComponents sets only that
 * title, with no description or icon.
 */
package base.gui.cadastros.basicos;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroCor extends AbstractFrameCadastro {

	public FrameCadastroCor(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Cor/Raça", "", null);
	}
}
