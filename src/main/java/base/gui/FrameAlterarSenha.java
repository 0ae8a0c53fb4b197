/*
 * A dialog on the AbstractFrameCadastro layout whose initComponents sets only the title, with no
 * description or icon.
 */
package base.gui;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameAlterarSenha extends AbstractFrameCadastro {

	public FrameAlterarSenha(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Alterar Minha Senha", "", null);
	}
}
