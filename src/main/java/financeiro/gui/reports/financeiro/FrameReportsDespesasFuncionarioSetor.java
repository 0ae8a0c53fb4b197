/*
 * Report screen with no state of its own.
 */
package financeiro.gui.reports.financeiro;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameReportsDespesasFuncionarioSetor extends AbstractFrameCadastro {

	/**
	 * Renaming or reshaping this constructor breaks the reflective lookup in
	 * MenuPrincipalOffice.abrir.
	 */
	public FrameReportsDespesasFuncionarioSetor(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Despesas Departamento Pessoal/Setor", "", null);
	}
}
