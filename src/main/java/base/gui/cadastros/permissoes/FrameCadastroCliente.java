/*
 * A dialog titled Clientes do Sistema on the AbstractFrameCadastro layout. Its initComponents sets
 * only that title, with no description or icon.
 */
package base.gui.cadastros.permissoes;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroCliente extends AbstractFrameCadastro {

	public FrameCadastroCliente(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Clientes do Sistema", "", null);
	}
}
