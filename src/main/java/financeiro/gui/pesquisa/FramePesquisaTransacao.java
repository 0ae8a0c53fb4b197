/*
 * Transaction search screen: initComponents adds a due-date range, a status combo and an Ordenação
 * popup to the inherited search panel, and a Relatório button to the south panel. getWhere turns
 * each filled field into an SQL condition and appends its value to the inherited parametros list
 * in placeholder order, while getOrderByDefault reads the clause stored on the selected popup
 * item. The report takes the ids of the rows currently in the table and sends them with the
 * organisation and the current ordering to relTransacoesGeral.jasper, so a search must have run
 * first.
 */
package financeiro.gui.pesquisa;

import base.gui.Botao;
import base.gui.annotation.Permissao;
import base.gui.pesquisa.FramePesquisa;
import base.security.Session;

import financeiro.persistencia.tables.pesquisa.PesquisaTransacao;

import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

import jdaap.gui.components.combo.Combo;
import jdaap.gui.components.data.SQLData;
import jdaap.gui.components.label.Label;
import jdaap.gui.components.table.CellConfig;
import jdaap.gui.messages.MessagesDialog;

/**
 * The organisation's transactions with their payers, by due-date period and status, in the order
 * the Ordenação menu chooses; the report lists the rows found.
 */
@Permissao(type = "FORM", value = "pesquisa.transacao")
public class FramePesquisaTransacao extends FramePesquisa {
	/**
	 * Each item holds its order by clause in the orderBy client property; the first six share one
	 * ButtonGroup, so at most one of them is selected at a time, and the last is an independent
	 * check item.
	 */
	protected JMenuItem miOrderNomeVencimento, miOrderNomePagamento, miOrderVencimentoNome, miOrderPagamentoNome, miOrderValorNome, miOrderValorPagoNome, miOrderLiquidacaoNome;
	private SQLData tfDataInicio, tfDataFim;
	private Combo tfStatus;
	private JPopupMenu menuOrdenacao;

	public FramePesquisaTransacao(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		super.initComponents();
		initTelaInfo("Controle Financeiro", "Pesquisa de transações...", "financial_30.png");
		tfDataInicio = new SQLData();
		tfDataFim = new SQLData();
		tfStatus = new Combo();
		tfStatus.setItens(" ,-- Todos --;ATIVO,ATIVO;PAGO,PAGO");
		menuOrdenacao = new JPopupMenu();
		// Radio items start unselected, so until the user picks one getOrderByDefault falls back
		// to ordering by due date.
		ButtonGroup grupo = new ButtonGroup();
		miOrderNomeVencimento = itemOrdenacao(new JRadioButtonMenuItem("Nome, Vencimento"), " order by p.nome, t.data_vencimento ", grupo);
		miOrderNomePagamento = itemOrdenacao(new JRadioButtonMenuItem("Nome, Pagamento"), " order by p.nome, data_recebimento ", grupo);
		miOrderVencimentoNome = itemOrdenacao(new JRadioButtonMenuItem("Vencimento, Nome"), " order by t.data_vencimento, p.nome ", grupo);
		miOrderPagamentoNome = itemOrdenacao(new JRadioButtonMenuItem("Pagamento, Nome"), " order by data_recebimento, p.nome ", grupo);
		miOrderValorNome = itemOrdenacao(new JRadioButtonMenuItem("Valor, Nome"), " order by t.valor, p.nome ", grupo);
		miOrderValorPagoNome = itemOrdenacao(new JRadioButtonMenuItem("Valor Pago, Nome"), " order by valor_recebido, p.nome ", grupo);
		menuOrdenacao.addSeparator();
		// Null group keeps this check item independent of the radio items, so it can be on
		// together with one of them.
		miOrderLiquidacaoNome = itemOrdenacao(new JCheckBoxMenuItem("Liquidação, Nome"), " order by data_recebimento DESC, p.nome ", null);
		final Botao btOrdenacao = new Botao(this, "Ordenação");
		// The popup opens just below the button, aligned with its left edge.
		btOrdenacao.addActionListener(e -> menuOrdenacao.show(btOrdenacao, 0, btOrdenacao.getHeight()));
		Botao btRelatorio = new Botao(this, "Relatório");
		btRelatorio.addActionListener(e -> emitirRelatorioTransacoesGeral());

		panelSearch.add(new Label("Vencimento de:"), label().pos(1, 0));
		panelSearch.add(tfDataInicio, grid().pos(1, 1).west());
		panelSearch.add(new Label("Até:"), label().pos(1, 2));
		panelSearch.add(tfDataFim, grid().pos(1, 3).west());
		panelSearch.add(new Label("Status:"), label().pos(1, 4));
		panelSearch.add(tfStatus, grid().pos(1, 5).west());
		panelSearch.add(btOrdenacao, grid().pos(1, 6));
		panelSouth.add(btRelatorio);
		panelSouth.setVisible(true);
	}

	/**
	 * Stores the clause on the item, adds the item to the group when one is given and appends it
	 * to menuOrdenacao, so the call order is the menu order; menuOrdenacao must already exist when
	 * this runs.
	 */
	private JMenuItem itemOrdenacao(JMenuItem item, String orderBy, ButtonGroup grupo) {
		item.putClientProperty("orderBy", orderBy);
		if (grupo != null) {
			grupo.add(item);
		}
		menuOrdenacao.add(item);
		return item;
	}

	@Override
	public ArrayList<CellConfig> getColumnsConfig() {
		ArrayList<CellConfig> columns = new ArrayList<CellConfig>();
		columns.add(new CellConfig("Vencimento", "dataVencimento", 90));
		columns.add(new CellConfig("Pagador", "_nome", 200));
		columns.add(new CellConfig("Descrição", "descricao", 150));
		columns.add(new CellConfig("Parcela", "numeroParcela", 60));
		columns.add(new CellConfig("Valor", "valor", 80));
		columns.add(new CellConfig("Status", "status", 70));
		columns.add(new CellConfig("Pagamento", "dataRecebimento", 90));
		columns.add(new CellConfig("Valor Pago", "valorRecebido", 80));
		return columns;
	}

	@Override
	protected String getQuery() {
		return new PesquisaTransacao().toSelect();
	}

	@Override
	protected String getWhere() {
		// The organisation condition always comes first, and each condition adds its value right
		// after its text, keeping values in placeholder order; e.g. a start date with status PAGO
		// gives and t.id_org = ? and t.data_vencimento >= ? and t.status = ? with parameters [org
		// id, date, PAGO].
		String where = " and t.id_org = ? ";
		parametros.add(Session.getUsuario().getId_org());
		if (tfDataInicio.getValue() != null) {
			where += " and t.data_vencimento >= ? ";
			parametros.add(tfDataInicio.getValue());
		}
		if (tfDataFim.getValue() != null) {
			where += " and t.data_vencimento <= ? ";
			parametros.add(tfDataFim.getValue());
		}
		// Unlike the dates, the status value is used without a null check, so the combo must
		// return a non-null value.
		if (!tfStatus.getValue().isEmpty()) {
			where += " and t.status = ? ";
			parametros.add(tfStatus.getValue());
		}
		return where;
	}

	@Override
	@SuppressWarnings("rawtypes")
	protected Class getClasse() {
		return PesquisaTransacao.class;
	}

	@Override
	protected String[] getFieldsSearch() {
		// Qualified with the same t and p aliases that getWhere and the ordering clauses use.
		return new String[] { "p.nome", "t.descricao" };
	}

	/**
	 * The chosen ordering item's order; Liquidação, when checked, wins over the others.
	 */
	@Override
	protected String getOrderByDefault() {
		// Items are read in menu order and every selected one overwrites orderBy, so the last
		// selected wins; e.g. Valor, Nome with Liquidação checked gives order by data_recebimento
		// DESC, p.nome.
		String orderBy = " order by t.data_vencimento ";
		for (JMenuItem item : new JMenuItem[] { miOrderNomeVencimento, miOrderNomePagamento, miOrderVencimentoNome, miOrderPagamentoNome, miOrderValorNome, miOrderValorPagoNome, miOrderLiquidacaoNome }) {
			if (item.isSelected()) {
				orderBy = (String) item.getClientProperty("orderBy");
			}
		}
		return orderBy;
	}

	/**
	 * Returns a new map on each call, so emitirRelatorioTransacoesGeral can add its own keys
	 * without affecting later calls.
	 */
	public Map<String, Object> getParametrosRelatorio() {
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("P_ORGANIZACAO", Session.getOrganizacao().getNome());
		return parametros;
	}

	/**
	 * Reports exactly the listed transactions, in the search's order.
	 */
	public void emitirRelatorioTransacoesGeral() {
		// An empty table means no search ran or it found nothing; either way there are no ids to
		// send, so the user is told and no report opens.
		if (table.getDados().isEmpty()) {
			MessagesDialog.informMessage(this, "Realize uma consulta primeiro.");
			return;
		}
		// Comma-joined ids of the rows on screen, e.g. 12,15,40, so the report covers exactly what
		// the search listed.
		StringJoiner ids = new StringJoiner(",");
		for (Object linha : table.getDados()) {
			ids.add(String.valueOf(((PesquisaTransacao) linha).getIdTransacao()));
		}
		Map<String, Object> parametros = getParametrosRelatorio();
		parametros.put("P_ID_ORG", Session.getUsuario().getId_org().toString());
		parametros.put("P_ID_TRANSACOES", ids.toString());
		// Strips the leading order by keywords, leaving only the column list, such as p.nome,
		// t.data_vencimento, with its surrounding spaces.
		parametros.put("P_ORDENACAO", getOrderBy().replaceFirst("order by", ""));
		visualizaRelatorio(this, parametros, "relTransacoesGeral.jasper", true);
	}
}
