/*
 * A dialog titled Estado on the AbstractFrameCadastro layout. Its initComponents sets only that
 * title, with no description or icon.
 */
package base.gui.cadastros.basicos;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroEstado extends AbstractFrameCadastro {

	public FrameCadastroEstado(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Estado", "", null);
	}
}
