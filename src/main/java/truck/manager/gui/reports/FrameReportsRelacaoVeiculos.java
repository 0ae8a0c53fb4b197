/*
 * Report form for a vehicle listing that can be filtered by owner, insurance validity period,
 * expired insurance and vehicle type. initComponents creates the filter widgets and places them
 * with labels on the parent's panel grid. getParametrosExtras later reads them, adds one report
 * parameter for each filled filter and builds a readable summary in P_PARAMETROS. The widgets
 * exist only after initComponents has run, so getParametrosExtras depends on it.
 */
package truck.manager.gui.reports;

import base.gui.annotation.Permissao;
import base.gui.components.lov.PerfilLov;

import financeiro.gui.reports.financeiro.FrameReportsFinanceiroPadrao;

import java.awt.Window;
import java.util.Map;

import jdaap.gui.components.checkbox.Check;
import jdaap.gui.components.combo.Combo;
import jdaap.gui.components.data.DateUtil;
import jdaap.gui.components.data.SQLData;
import jdaap.gui.components.label.Label;

import truck.manager.persistencia.tables.Veiculo;

@Permissao(type = "FORM", value = "relatorio.livro.caixa.geral")
public class FrameReportsRelacaoVeiculos extends FrameReportsFinanceiroPadrao {

	private static final long serialVersionUID = -3632203240244518431L;

    private Check tfSeguroVencido;
	private SQLData tfDataSeguroInicio;
	private SQLData tfDataSeguroFim;
	private PerfilLov tfPerfil;
	private Combo tfTipo;
	
	public FrameReportsRelacaoVeiculos(Window owner, boolean modal) {
		super(owner, true);
	}

	public String getJasperReportName() {
		return "relRelacaoVeiculos.jasper";
	}

    @Override
    protected void initComponents() {
        	super.initComponents();

        	// Iniciar atributos
        	initTelaInfo("Relação de Veículos", "Informe os parâmetros...", null);
        	tfSeguroVencido = new Check("Veículos com Seguro Vencido");
        	tfDataSeguroInicio = new SQLData();
        	tfDataSeguroFim = new SQLData();
        	tfPerfil = new PerfilLov();
        	tfTipo = new Combo();
        	tfTipo.setItens(Veiculo.getItensForCombo(true));

        	tfPerfil.setPreferredSize(300);
        	
        	// adicionar labels e campos
        	panel.add(new Label("Proprietário:"), label().pos(0,0));
        	panel.add(tfPerfil, grid().pos(0, 1).width(4));
        	panel.add(new Label("Data Vigência Seguro:"), label().pos(1,0));
        	panel.add(tfDataSeguroInicio, grid().pos(1,1));
        	panel.add(new Label("Até:"), label().pos(1,2));
        	panel.add(tfDataSeguroFim, grid().pos(1,3));
        	panel.add(tfSeguroVencido, grid().pos(2,1).width(4).west());
        	panel.add(new Label("Tipo:"), label().pos(3,0));
        	panel.add(tfTipo, grid().pos(3,1).width(4).west());
    }

	protected boolean validaCampos() {
		return true;
	}

	@Override
	public Map<String, Object> getParametrosExtras() {
		Map<String, Object> extras = super.getParametrosExtras();
		
		String parVigenciaSeguro = "";
		// Período Vigência Seguro
		if (tfDataSeguroInicio.getValue() != null || tfDataSeguroFim.getValue() != null) {
			parVigenciaSeguro += "Vigência Seguro ";
		}
		if (tfDataSeguroInicio.getValue() != null) {
			parVigenciaSeguro += "de ";
			// The report parameter uses the formatDataRelatorio form of the date, while the
			// summary text uses the DateUtil day-month-year text.
			extras.put("P_SEGURO_INICIO", formatDataRelatorio(tfDataSeguroInicio.getValue()));
			parVigenciaSeguro += DateUtil.getDataDDMMYYYY(tfDataSeguroInicio.getValue());
		}
		if (tfDataSeguroFim.getValue() != null) {
			extras.put("P_SEGURO_FIM", formatDataRelatorio(tfDataSeguroFim.getValue()));
			parVigenciaSeguro += " até "+DateUtil.getDataDDMMYYYY(tfDataSeguroFim.getValue());
		}

		// Proprietário
		String parProprietario = "";
		// Both the selected profile and its id must be present, and the id goes to the report as a
		// string.
		if (tfPerfil.getObject() != null && tfPerfil.getObject().getIdPerfil() != null) {
			extras.put("P_ID_PROPRIETARIO", tfPerfil.getObject().getIdPerfil().toString());
			parProprietario += " Proprietário: "+tfPerfil.getObject().getNome()+" - "+tfPerfil.getObject().getIdPerfil();
		}
		
		// Seguro Vencido
		String parSegVencido = "";
		if (tfSeguroVencido.isSelected()) {
			// When unchecked, no P_SEGURO_VENCIDO is sent at all, rather than a zero.
			extras.put("P_SEGURO_VENCIDO", "1");
			parSegVencido += " Somente veículos com Seguro Vencido ";
		}
		
		// Tipo
		String parTipo = "";
		if (!tfTipo.getValue().trim().isEmpty()) {
			extras.put("P_TIPO", tfTipo.getValue());
			parTipo += " Tipo Veículo: "+Veiculo.getDescTipo(tfTipo.getValue());
		}

		// The parts join in the fixed order owner, period, expired, type, each followed by " | ".
		// An owner and a type alone give " Proprietário: NAME - 7 |  Tipo Veículo: CARRETA | ",
		// and no filters give an empty string.
		parametros = (!parProprietario.equals("") ? parProprietario+ " | " : "");
		parametros += (!parVigenciaSeguro.equals("") ? parVigenciaSeguro+ " | " : "");
		parametros += (!parSegVencido.equals("") ? parSegVencido+ " | " : "");
		parametros += (!parTipo.equals("") ? parTipo+ " | " : "");
		extras.put("P_PARAMETROS", parametros);
		return extras;
	}

	
}
