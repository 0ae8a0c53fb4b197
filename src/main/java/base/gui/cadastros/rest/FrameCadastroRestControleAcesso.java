/*
 * Registration screen that passes initTelaInfo the title "Controle de Acesso", an empty second
 * text and null.
 */
package base.gui.cadastros.rest;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroRestControleAcesso extends AbstractFrameCadastro {

	public FrameCadastroRestControleAcesso(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Controle de Acesso", "", null);
	}
}
