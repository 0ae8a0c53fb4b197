/*
 * Form titled "Contas e Caixas" whose setup only sets that header title, with no subtitle or icon.
 */
package financeiro.gui.cadastros;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroBanco extends AbstractFrameCadastro {

	public FrameCadastroBanco(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Contas e Caixas", "", null);
	}
}
