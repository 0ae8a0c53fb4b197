/*
 * Base for report screens: initComponents puts an empty panel in the centre for a subclass's
 * parameter fields and a Visualizar button in the south. Pressing the button runs validaCampos
 * and, only when it passes, shows the subclass's Jasper file filled with getParametrosExtras,
 * whose map always starts with the organisation id. Subclasses name the report and may override
 * getParametrosExtras to add their own keys.
 */
package financeiro.gui.reports.financeiro;

import base.gui.Botao;
import base.gui.cadastros.AbstractFrameCadastro;
import base.security.Session;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jdaap.gui.components.panel.Panel;

import swa.persistency.engine.Util;

/**
 * Report screen: the parameters go in panel and Visualizar shows getJasperReportName() filled
 * with getParametrosExtras().
 */
public abstract class FrameReportsFinanceiroPadrao extends AbstractFrameCadastro {
	protected Panel panel;
	protected String parametros = "";

	public FrameReportsFinanceiroPadrao(Window owner, boolean modal) {
		super(owner, modal);
	}

	@Override
	protected void initComponents() {
		// Subclasses that override initComponents must call this first, since panel is null until
		// it is created here.
		panel = new Panel();
		panelCenter.add(panel, BorderLayout.CENTER);
		Botao btVisualizar = new Botao(this, "Visualizar");
		btVisualizar.addActionListener(e -> {
			if (validaCampos()) {
				visualizaRelatorio(this, getParametrosExtras(), getJasperReportName(), true);
			}
		});
		panelSouth.add(btVisualizar);
	}

	public abstract String getJasperReportName();

	/**
	 * Builds a new map on each call holding P_ID_ORG as a string; an override can call super and
	 * add keys such as dates from formatDataRelatorio.
	 */
	public Map<String, Object> getParametrosExtras() {
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("P_ID_ORG", Session.getUsuario().getId_org().toString());
		return parametros;
	}

	/**
	 * A date as the reports' queries compare it (yyyy-MM-dd).
	 */
	public String formatDataRelatorio(Date data) {
		return Util.dateFormat.format(data);
	}
}
