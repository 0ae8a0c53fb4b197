/*
 * Form titled "Instrução Bancária"; its setup only sets the header title, with no subtitle or
 * icon.
 */
package financeiro.gui.cadastros;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroInstrucaoBancaria extends AbstractFrameCadastro {

	public FrameCadastroInstrucaoBancaria(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Instrução Bancária", "", null);
	}
}
