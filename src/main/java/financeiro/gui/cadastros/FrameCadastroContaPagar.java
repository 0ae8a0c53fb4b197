/*
 * Builds the entry form for an account, validates it, and turns one submission into N parcel
 * transactions. TelaController.popular copies the @Component fields into a Transacao. salvar then
 * builds a single item from that data and the chosen plan, creates one Transacao per parcel
 * holding only its due date, and hands both to three TransacaoManager calls in a fixed order. The
 * split rows added through adicionarCentroCusto are read back by getCentrosCusto(), which
 * validaCampos sums and salvar attaches to the item. The receivable form switches the kind by
 * overriding isReceita() and replaces getCentrosCusto().
 */
package financeiro.gui.cadastros;

import base.gui.Botao;
import base.gui.cadastros.AbstractFrameCadastro;
import base.gui.components.lov.PerfilLov;
import base.security.Session;

import financeiro.gui.lov.CentroCustoDisponivelLov;
import financeiro.gui.lov.PlanoContaLov;
import financeiro.manager.TransacaoManager;
import financeiro.persistencia.tables.Desconto;
import financeiro.persistencia.tables.Encargo;
import financeiro.persistencia.tables.ICentroCusto;
import financeiro.persistencia.tables.ITransacaoItem;
import financeiro.persistencia.tables.PlanoConta;
import financeiro.persistencia.tables.Transacao;
import financeiro.persistencia.tables.TransacaoCentroCusto;
import financeiro.persistencia.tables.TransacaoItem;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Date;
import java.util.ArrayList;

import jdaap.annotations.Component;
import jdaap.gui.components.data.SQLData;
import jdaap.gui.components.label.Label;
import jdaap.gui.components.panel.Panel;
import jdaap.gui.components.scroll.Scroll;
import jdaap.gui.components.table.CellConfig;
import jdaap.gui.components.table.TableBase;
import jdaap.gui.components.text.DoubleTextField;
import jdaap.gui.components.text.IntTextField;
import jdaap.gui.components.text.TextField;
import jdaap.gui.constructor.TelaController;
import jdaap.gui.messages.MessagesDialog;

/**
 * Payable: one transaction for each parcel, monthly from the due date, split over the cost
 * centres of getCentrosCusto(). Salvar e Pagar saves them settled.
 */
public class FrameCadastroContaPagar extends AbstractFrameCadastro {
	/**
	 * Created in initComponents: panel1 is the main grid and panelCentrosCusto the split editor;
	 * the receivable form adds a row to the first and hides the second.
	 */
	protected Panel panel1, panelCentrosCusto;
	protected PlanoContaLov lovPlanoConta;
	protected PerfilLov lovFornecedor;
	protected Label lbValor, lbNotaFiscal, lbVecto, lbDataCompetencia, lbNrParc;
	/**
	 * Read-only display of parcel value times parcel count, kept current by the key listener in
	 * initPanelCentrosCusto.
	 */
	protected DoubleTextField tfValorTotal;
	protected Botao btSalvar, btSalvarPagar;
	/**
	 * Split editor: lovRateio picks a centre, tfPercentual gives its share, and tableCentrosCusto
	 * holds one TransacaoCentroCusto per added row.
	 */
	private CentroCustoDisponivelLov lovRateio;
	private DoubleTextField tfPercentual;
	private TableBase tableCentrosCusto;

	@Component(value = "descricao", messageValidate = "Informe a descrição")
	protected TextField tfDescricao;
	@Component(value = "valor", messageValidate = "Informe o valor")
	protected DoubleTextField tfValor;
	@Component("notaFiscal")
	protected TextField tfNotaFiscal;
	@Component(value = "dataVencimento", messageValidate = "Informe a data de vencimento")
	protected SQLData tfDataVencimento;
	@Component("dataCompetencia")
	protected SQLData tfDataCompetencia;
	/**
	 * Has no property name; validaCampos and salvar read its value directly.
	 */
	@Component(messageValidate = "Informe o número de parcelas")
	protected IntTextField tfNrParcelas;

	public FrameCadastroContaPagar(Window window, boolean modal) {
		super(window, modal);
	}

	/**
	 * Receivables are saved by this form too; this one is a payable.
	 */
	protected boolean isReceita() {
		// Drives the title, the icon, the plan filter, the payer label and message, and the item
		// type below.
		return false;
	}

	@Override
	protected void initComponents() {
		// Header title, subtitle and icon file, each chosen by isReceita().
		initTelaInfo(isReceita() ? "Conta a Receber" : "Conta a Pagar", "Informe os dados da conta e suas parcelas...", isReceita() ? "conta_receber_40.png" : "conta_pagar_40.png");
		panelCenter.setLayout(new GridBagLayout());
		panel1 = new Panel();
		// Lists only revenue or only expense plans, matching the kind of account.
		lovPlanoConta = new PlanoContaLov(isReceita() ? PlanoConta.RECEITA : PlanoConta.DESPESA);
		lovFornecedor = new PerfilLov();
		lbValor = new Label("Valor Parcela:*");
		lbNotaFiscal = new Label("Nota Fiscal:");
		lbVecto = new Label("Vencimento:*");
		lbDataCompetencia = new Label("Competência:");
		lbNrParc = new Label("Nr. Parcelas:*");
		// tfNrParcelas, tfValor and the other @Component fields are not constructed here, so they
		// must already exist when this method runs.
		tfNrParcelas.setPreferredSize(50, 23);
		tfValor.setPreferredSize(100, 23);

		// Rows 0 to 2 span columns 1 to 8; row 3 is left empty here, and the receivable form puts
		// its cost-centre row there.
		panel1.add(new Label("Descrição:*"), label().line(0).col(0));
		panel1.add(tfDescricao, grid().line(0).col(1).width(8).fill());
		panel1.add(new Label("Plano de Conta:*"), label().line(1).col(0));
		panel1.add(lovPlanoConta, grid().line(1).col(1).width(8).fill());
		panel1.add(new Label(isReceita() ? "Pagador:*" : "Fornecedor:*"), label().line(2).col(0));
		panel1.add(lovFornecedor, grid().line(2).col(1).width(8).fill());
		// Row 4 holds value, due date, competence and parcel count side by side in columns 0 to 7.
		panel1.add(lbValor, label().line(4).col(0));
		panel1.add(tfValor, grid().line(4).col(1).west());
		panel1.add(lbVecto, label().line(4).col(2));
		panel1.add(tfDataVencimento, grid().line(4).col(3));
		panel1.add(lbDataCompetencia, label().line(4).col(4));
		panel1.add(tfDataCompetencia, grid().line(4).col(5).west());
		panel1.add(lbNrParc, label().line(4).col(6));
		panel1.add(tfNrParcelas, grid().line(4).col(7));
		panel1.add(lbNotaFiscal, label().line(5).col(0));
		panel1.add(tfNotaFiscal, grid().line(5).col(1).west());
		panel1.add(initPanelCentrosCusto(), grid().line(7).col(0).width(9).both());
		panelCenter.add(panel1, grid().expandAll().margin(5));

		btSalvar = new Botao(this, "Salvar");
		btSalvarPagar = new Botao(this, "Salvar e Pagar");
		Botao btLimpar = new Botao(this, "Limpar");
		// Both save buttons run the same salvar; only the pagar flag passed on to the manager
		// differs.
		btSalvar.addActionListener(e -> salvar(false));
		btSalvarPagar.addActionListener(e -> salvar(true));
		btLimpar.addActionListener(e -> limparCampos());
		panelSouth.add(btSalvar);
		panelSouth.add(btSalvarPagar);
		panelSouth.add(btLimpar);
		// Defaults to a single parcel; limparCampos restores the same default.
		tfNrParcelas.setText("1");
	}

	private Panel initPanelCentrosCusto() {
		// Besides building the split editor, this attaches the total listener to tfValor and
		// tfNrParcelas, so those fields must exist before it runs.
		panelCentrosCusto = new Panel();
		panelCentrosCusto.setLineBorderTitle("Rateio por Centro de Custo");
		lovRateio = new CentroCustoDisponivelLov();
		tfPercentual = new DoubleTextField();
		tfPercentual.setPreferredSize(60, 23);
		tfValorTotal = new DoubleTextField();
		tfValorTotal.setEditable(false);
		ArrayList<CellConfig> columns = new ArrayList<CellConfig>();
		// The columns bind to the idCentroCusto and percentual properties of the
		// TransacaoCentroCusto rows added below.
		columns.add(new CellConfig("Centro de Custo", "idCentroCusto", 150));
		columns.add(new CellConfig("Percentual", "percentual", 100));
		tableCentrosCusto = new TableBase(columns, true);
		Scroll scroll = new Scroll(tableCentrosCusto);
		scroll.setPreferredSize(new Dimension(300, 80));
		Botao btAdicionar = new Botao(this, "Adicionar");
		Botao btRemover = new Botao(this, "Remover");
		btAdicionar.addActionListener(e -> adicionarCentroCusto());
		// Removes the selected rows; the 100% total is checked again only by validaCampos at save
		// time.
		btRemover.addActionListener(e -> tableCentrosCusto.removeSelectedItens());
		panelCentrosCusto.add(lovRateio, grid().pos(0, 0).fill());
		panelCentrosCusto.add(new Label("%:"), label().pos(0, 1));
		panelCentrosCusto.add(tfPercentual, grid().pos(0, 2));
		panelCentrosCusto.add(btAdicionar, grid().pos(0, 3));
		panelCentrosCusto.add(btRemover, grid().pos(0, 4));
		panelCentrosCusto.add(scroll, grid().pos(1, 0).width(5).both());
		panelCentrosCusto.add(new Label("Valor Total:"), label().pos(2, 3));
		panelCentrosCusto.add(tfValorTotal, grid().pos(2, 4));
		// Recomputed on each key release in either field: a value of 150.0 and 3 parcels show
		// 450.0, and an empty field clears the total.
		KeyAdapter total = new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				Double valor = tfValor.getValue();
				Integer parcelas = tfNrParcelas.getValue();
				tfValorTotal.setValue(valor != null && parcelas != null ? valor * parcelas : null);
			}
		};
		tfValor.addKeyListener(total);
		tfNrParcelas.addKeyListener(total);
		return panelCentrosCusto;
	}

	@SuppressWarnings("unchecked")
	private void adicionarCentroCusto() {
		if (lovRateio.getObject() == null || tfPercentual.getValue() == null) {
			MessagesDialog.informMessage(this, "Informe o centro de custo e o percentual.");
			return;
		}
		TransacaoCentroCusto tcc = new TransacaoCentroCusto();
		tcc.setIdCentroCusto(lovRateio.getObject().getIdCentroCusto());
		tcc.setPercentual(tfPercentual.getValue());
		tableCentrosCusto.getDados().add(tcc);
		tableCentrosCusto.updateUI();
		// Clears the inputs for the next row.
		lovRateio.clear();
		tfPercentual.clear();
	}

	@SuppressWarnings("unchecked")
	public ArrayList<ICentroCusto> getCentrosCusto() {
		return new ArrayList<ICentroCusto>(tableCentrosCusto.getDados());
	}

	@Override
	protected boolean validaCampos() {
		if (!super.validaCampos()) {
			return false;
		}
		String mensagem = null;
		if (lovPlanoConta.getObject() == null) {
			mensagem = "Informe o plano de conta";
		} else if (lovFornecedor.getObject() == null) {
			mensagem = isReceita() ? "Informe o pagador" : "Informe o fornecedor";
		} else if (tfNrParcelas.getValue() < 1) {
			mensagem = "Informe o número de parcelas";
		} else if (Math.abs(getCentrosCusto().stream().mapToDouble(ICentroCusto::getPercentual).sum() - 100) > 0.01) {
			mensagem = "O rateio dos centros de custo deve somar 100%";
		}
		if (mensagem != null) {
			MessagesDialog.informMessage(this, mensagem);
			return false;
		}
		return true;
	}

	@Override
	public void limparCampos() {
		// Clears the base fields first, then the lookups, split rows and total this form adds, and
		// ends with the parcel count back at 1.
		super.limparCampos();
		lovPlanoConta.clear();
		lovFornecedor.clear();
		tableCentrosCusto.clear();
		tfValorTotal.clear();
		tfNrParcelas.setText("1");
	}

	public void salvar(boolean pagar) {
		// Nothing is built or saved unless every check in validaCampos passes.
		if (!validaCampos()) {
			return;
		}
		try {
			Transacao dados = new Transacao();
			// Copies the annotated fields into dados; the getDescricao(), getValor(),
			// getDataVencimento(), getNotaFiscal() and getDataCompetencia() values used below come
			// from there.
			TelaController.getInstance().popular(this, dados);
			// One item carries the description, value, plan, account type, the SOMA operation and
			// the split; the same single-item list goes to the manager with all parcels.
			TransacaoItem item = new TransacaoItem();
			item.setDescricao(dados.getDescricao());
			item.setValor(dados.getValor());
			item.setIdPlanoConta(lovPlanoConta.getObject().getIdPlanoConta());
			item.setTipo(isReceita() ? Transacao.CONTA_RECEBER : Transacao.CONTA_PAGAR);
			item.setOperacao("SOMA");
			item.getCentrosCusto().addAll(getCentrosCusto());
			ArrayList<ITransacaoItem> itens = new ArrayList<ITransacaoItem>();
			itens.add(item);
			ArrayList<Transacao> parcelas = new ArrayList<Transacao>();
			// Each parcel is due on the entered date plus i months, always counted from the
			// original date. plusMonths keeps the day or falls back to the month's last day, so a
			// 31st gives the 28th or 29th in February and the 31st again in March.
			for (int i = 0; i < tfNrParcelas.getValue(); i++) {
				Transacao parcela = new Transacao();
				parcela.setDataVencimento(Date.valueOf(dados.getDataVencimento().toLocalDate().plusMonths(i)));
				parcelas.add(parcela);
			}
			TransacaoManager tm = with(TransacaoManager.class);
			// Order matters: each call takes the list the previous one returned. The last call
			// also receives the supplier, empty Encargo and Desconto lists, the competence date,
			// the invoice number, the description, the item type and the pagar flag.
			parcelas = tm.gerarTransacaoItensRateioItens4(parcelas, itens, true, Session.getUsuario());
			parcelas = tm.calcularValorTransacaoSomaItens(parcelas, Session.getUsuario());
			parcelas = tm.gerarTransacoes4(lovFornecedor.getObject(), parcelas, new ArrayList<Encargo>(), new ArrayList<Desconto>(), null, dados.getDataCompetencia(),
					dados.getNotaFiscal(), pagar, true, dados.getDescricao(), item.getTipo(), Session.getUsuario(), null);
			// The count shown is the size of the list the last call returned.
			MessagesDialog.successMessage(this, parcelas.size() + " parcela(s) salva(s).");
			limparCampos();
		} catch (Exception e) {
			e.printStackTrace();
			MessagesDialog.showException(this, e);
		}
	}
}
