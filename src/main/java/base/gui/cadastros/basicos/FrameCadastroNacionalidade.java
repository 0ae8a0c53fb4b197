/*
 * A dialog titled Nacionalidade on the AbstractFrameCadastro layout. Its initComponents sets only
 * that title, with no description or icon.
 */
package base.gui.cadastros.basicos;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroNacionalidade extends AbstractFrameCadastro {

	public FrameCadastroNacionalidade(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Nacionalidade", "", null);
	}
}
