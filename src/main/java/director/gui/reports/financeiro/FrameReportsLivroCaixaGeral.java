/*
 * Report form titled "Livro Caixa Geral" whose setup only fills the header, with an empty subtitle
 * and no icon.
 */
package director.gui.reports.financeiro;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameReportsLivroCaixaGeral extends AbstractFrameCadastro {

	public FrameReportsLivroCaixaGeral(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Livro Caixa Geral", "", null);
	}
}
