/*
 * Registration screen that passes initTelaInfo the title "Controle de Permissões", an empty second
 * text and null.
 */
package base.gui.cadastros.permissoes;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroPermissao extends AbstractFrameCadastro {

	public FrameCadastroPermissao(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Controle de Permissões", "", null);
	}
}
