/*
 * Registration screen that passes initTelaInfo the title "Usuário", an empty second text and null.
 */
package base.gui.cadastros.permissoes;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroUsuario extends AbstractFrameCadastro {

	public FrameCadastroUsuario(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Usuário", "", null);
	}
}
