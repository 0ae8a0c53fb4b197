/*
 * Screen that passes its owner window and modal flag to the base class and only sets its header to
 * "Lucro Líquido Mensal", with no subtitle or icon.
 */
package financeiro.gui.graficos;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameGraficoLucratividade extends AbstractFrameCadastro {

	public FrameGraficoLucratividade(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Lucro Líquido Mensal", "", null);
	}
}
