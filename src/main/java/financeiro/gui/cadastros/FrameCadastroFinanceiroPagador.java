/*
 * Read-only list of one payer's transactions. A change in the payer lookup's object property runs
 * listarTransacoes, which empties the table and, when a payer is set, reloads it from a
 * PesquisaTransacao example holding that payer's id, sorted by due date. The action panel is
 * hidden, so the form has no save step.
 */
package financeiro.gui.cadastros;

import base.gui.cadastros.AbstractFrameCadastro;
import base.gui.components.lov.PerfilLov;
import base.persistencia.tables.perfil.Perfil;
import base.security.Session;

import financeiro.persistencia.tables.pesquisa.PesquisaTransacao;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;

import jdaap.gui.components.label.Label;
import jdaap.gui.components.panel.Panel;
import jdaap.gui.components.scroll.Scroll;
import jdaap.gui.components.table.CellConfig;
import jdaap.gui.components.table.TableBase;
import jdaap.gui.messages.MessagesDialog;

public class FrameCadastroFinanceiroPagador extends AbstractFrameCadastro {
	private PerfilLov lovPagador;
	private TableBase table;

	public FrameCadastroFinanceiroPagador(Window window, boolean modal) {
		this(window, modal, null);
	}

	/**
	 * lovPagador is created in initComponents but set here after super returns, so the superclass
	 * constructor must already have called initComponents; a null perfil leaves the lookup empty.
	 */
	public FrameCadastroFinanceiroPagador(Window window, boolean modal, Perfil perfil) {
		super(window, modal);
		lovPagador.setObject(perfil);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Financeiro Individual", "Transações do pagador...", "financeiro_40.png");
		lovPagador = new PerfilLov();
		ArrayList<CellConfig> columns = new ArrayList<CellConfig>();
		columns.add(new CellConfig("Vencimento", "dataVencimento", 90));
		columns.add(new CellConfig("Descrição", "descricao", 200));
		columns.add(new CellConfig("Parcela", "numeroParcela", 60));
		columns.add(new CellConfig("Valor", "valor", 90));
		columns.add(new CellConfig("Status", "status", 80));
		table = new TableBase(columns, false);
		Scroll scroll = new Scroll(table);
		scroll.setPreferredSize(new Dimension(600, 300));
		Panel panel = new Panel();
		panel.add(new Label("Pagador:"), label());
		panel.add(lovPagador, grid().fill());
		panelCenter.add(panel, BorderLayout.NORTH);
		panelCenter.add(scroll, BorderLayout.CENTER);
		panelSouth.setVisible(false);
		// Any change of the looked-up object, including clearing it, reloads the list.
		lovPagador.addPropertyChangeListener("object", e -> listarTransacoes());
	}

	public void listarTransacoes() {
		// Cleared first, so no payer, or a failed query, leaves the table empty.
		table.clear();
		if (lovPagador.getObject() != null) {
			PesquisaTransacao exemplo = new PesquisaTransacao();
			exemplo.setIdPagador(lovPagador.getObject().getIdPerfil());
			try {
				// Passes the example and the current user, with "t.data_vencimento" ordering the
				// rows by due date.
				table.setDados(with().findByOthersFields(exemplo, Session.getUsuario(), null, "t.data_vencimento", null));
			} catch (Exception e) {
				e.printStackTrace();
				MessagesDialog.showException(this, e);
			}
		}
	}
}
