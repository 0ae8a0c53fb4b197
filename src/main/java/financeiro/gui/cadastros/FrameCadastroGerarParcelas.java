/*
 * Form titled "Geração de Parcelas"; its setup only sets the header title, with no subtitle or
 * icon.
 */
package financeiro.gui.cadastros;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroGerarParcelas extends AbstractFrameCadastro {

	public FrameCadastroGerarParcelas(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Geração de Parcelas", "", null);
	}
}
