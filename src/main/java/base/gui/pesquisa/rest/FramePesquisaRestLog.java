/*
 * Search screen that passes initTelaInfo the title "Logs de Acessos", an empty second text and
 * null.
 */
package base.gui.pesquisa.rest;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FramePesquisaRestLog extends AbstractFrameCadastro {

	public FramePesquisaRestLog(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Logs de Acessos", "", null);
	}
}
