/*
 * A dialog titled Necessidade Especial on the AbstractFrameCadastro layout. Its initComponents
 * sets only that title, with no description or icon.
 */
package base.gui.cadastros.basicos;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroNecessidadeEspecial extends AbstractFrameCadastro {

	public FrameCadastroNecessidadeEspecial(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Necessidade Especial", "", null);
	}
}
