/*
 * Registration screen that passes initTelaInfo the title "Tokens de Acesso", an empty second text
 * and null.
 */
package base.gui.cadastros.rest;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroRestToken extends AbstractFrameCadastro {

	public FrameCadastroRestToken(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Tokens de Acesso", "", null);
	}
}
