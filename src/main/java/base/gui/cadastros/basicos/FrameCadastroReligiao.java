/*
 * A dialog titled Religião on the AbstractFrameCadastro layout. Its initComponents sets only that
 * title, with no description or icon.
 */
package base.gui.cadastros.basicos;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroReligiao extends AbstractFrameCadastro {

	public FrameCadastroReligiao(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Religião", "", null);
	}
}
