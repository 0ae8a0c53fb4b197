/*
 * Screen that passes its owner window and modal flag to the base class and only sets its header to
 * "Grupos de Contas", with no subtitle or icon.
 */
package financeiro.gui.cadastros.dre;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroGrupoContas extends AbstractFrameCadastro {

	public FrameCadastroGrupoContas(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Grupos de Contas", "", null);
	}
}
