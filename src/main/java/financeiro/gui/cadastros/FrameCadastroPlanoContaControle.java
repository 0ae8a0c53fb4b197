/*
 * Form titled "Planos de Conta"; its setup only sets the header title, with no subtitle or icon.
 */
package financeiro.gui.cadastros;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroPlanoContaControle extends AbstractFrameCadastro {

	public FrameCadastroPlanoContaControle(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Planos de Conta", "", null);
	}
}
