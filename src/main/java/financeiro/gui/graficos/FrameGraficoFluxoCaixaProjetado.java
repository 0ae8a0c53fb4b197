/*
 * Screen that passes its owner window and modal flag to the base class and only sets its header to
 * "Fluxo de Caixa Projetado", with an empty subtitle and no icon.
 */
package financeiro.gui.graficos;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameGraficoFluxoCaixaProjetado extends AbstractFrameCadastro {

	public FrameGraficoFluxoCaixaProjetado(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Fluxo de Caixa Projetado", "", null);
	}
}
