/*
 * A dialog titled Rotinas Proc on the AbstractFrameCadastro layout. Its initComponents sets only
 * that title, with no description or icon.
 */
package base.gui.cadastros.bi;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroBIRotinasProcessamento extends AbstractFrameCadastro {

	public FrameCadastroBIRotinasProcessamento(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Rotinas Proc", "", null);
	}
}
