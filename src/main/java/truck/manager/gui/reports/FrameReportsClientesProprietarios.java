/*
 * Report form for a listing of clients and owners. It reuses the standard financial report frame
 * and names the compiled Jasper file to run. After the parent builds its components, it sets the
 * screen title and prompt. It accepts any input and hands on the parent's report parameters
 * unchanged.
 */
package truck.manager.gui.reports;

import base.gui.annotation.Permissao;

import financeiro.gui.reports.financeiro.FrameReportsFinanceiroPadrao;

import java.awt.Window;
import java.util.Map;

@Permissao(type = "FORM", value = "relatorio.livro.caixa.geral")
public class FrameReportsClientesProprietarios extends FrameReportsFinanceiroPadrao {

	private static final long serialVersionUID = -3632203240244518431L;

	public FrameReportsClientesProprietarios(Window owner, boolean modal) {
		super(owner, true);
	}

	public String getJasperReportName() {
		return "relRelacaoProprietarios.jasper";
    }
    
    @Override
    protected void initComponents() {
    	super.initComponents();
    	this.initTelaInfo("Relação de Clientes/Proprietarios", "Informe os parâmetros...", null);
    }

	protected boolean validaCampos() {
		return true;
	}
	
    @Override
    public Map<String, Object> getParametrosExtras() {
		return super.getParametrosExtras();
    }

    
}
