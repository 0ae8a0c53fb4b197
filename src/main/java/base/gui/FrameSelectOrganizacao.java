/*
 * A dialog on the AbstractFrameCadastro layout whose initComponents sets only the title, with no
 * description or icon.
 */
package base.gui;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameSelectOrganizacao extends AbstractFrameCadastro {

	public FrameSelectOrganizacao(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Trocar de Organização", "", null);
	}
}
