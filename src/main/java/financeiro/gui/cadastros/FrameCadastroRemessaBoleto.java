/*
 * Builds a bank remittance file from the boletos listed for the chosen receiving method. Picking a
 * method shows its sequence value and runs carregarBoletos, ticking the change box reloads the
 * list, and the loader marks every row checked. Generation keeps the checked rows with a value
 * above zero and runs the split check. It then creates the method's file generator by class name,
 * checks each payer, asks for a file, writes it, registers the boletos with today's date and the
 * file name, and reloads the method. validarBoletosRemessa is static and takes a nullable window,
 * so it can run without a window.
 */
package financeiro.gui.cadastros;

import base.gui.Botao;
import base.gui.annotation.Permissao;
import base.gui.cadastros.AbstractFrameCadastro;
import base.security.Session;

import financeiro.boleto.remessa.AbstractArquivoRemessa;
import financeiro.gui.lov.MetodoRecebimentoLov;
import financeiro.manager.BoletoManager;
import financeiro.persistencia.tables.BoletoRemessa;
import financeiro.persistencia.tables.MetodoRecebimento;
import financeiro.persistencia.tables.Transacao;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;

import jdaap.gui.components.checkbox.Check;
import jdaap.gui.components.data.DateUtil;
import jdaap.gui.components.label.Label;
import jdaap.gui.components.panel.Panel;
import jdaap.gui.components.scroll.Scroll;
import jdaap.gui.components.table.CellConfig;
import jdaap.gui.components.table.TableBase;
import jdaap.gui.components.text.TextField;
import jdaap.gui.messages.MessagesDialog;

import org.jboleto.remessa.Remessa;

import swa.persistency.engine.Select;

/**
 * Bank remittance: the chosen receiving method's boletos not yet sent (with "remessa de
 * alteração", those it already sent), each checked to go in the file.
 */
@Permissao(type = "FORM", value = "cadastro.remessa.boleto")
public class FrameCadastroRemessaBoleto extends AbstractFrameCadastro {
	protected MetodoRecebimentoLov tfMetodoRecebimento;
	protected Check tfRemessaAlteracao;
	protected TextField tfSequencialRemessa;
	protected TableBase table;
	/**
	 * The checked boletos of the last generation attempt, rebuilt each time
	 * actionGerarArquivoRemessa runs.
	 */
	protected ArrayList<BoletoRemessa> boletos;

	public FrameCadastroRemessaBoleto(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Remessa Bancária", "Selecione o método de recebimento e os boletos da remessa...", "remessa_40.png");
		tfMetodoRecebimento = new MetodoRecebimentoLov();
		tfRemessaAlteracao = new Check("Remessa de alteração");
		tfSequencialRemessa = new TextField();
		// Display only; it is filled from the chosen method's sequence value.
		tfSequencialRemessa.setEditable(false);
		tfSequencialRemessa.setPreferredSize(80, 23);
		ArrayList<CellConfig> columns = new ArrayList<CellConfig>();
		// Bound to the flag that carregarBoletos sets to true, so every listed boleto starts
		// checked; generation takes only rows whose flag is still TRUE.
		columns.add(new CellConfig("Remessa", "remessa", 60));
		columns.add(new CellConfig("Vencimento", "dataVencimento", 90));
		columns.add(new CellConfig("Pagador", "_nome", 220));
		columns.add(new CellConfig("Descrição", "descricao", 150));
		columns.add(new CellConfig("Parcela", "numeroParcela", 60));
		columns.add(new CellConfig("Valor", "valor", 80));
		table = new TableBase(columns, true);
		Scroll scroll = new Scroll(table);
		scroll.setPreferredSize(new Dimension(700, 300));

		Panel panel = new Panel();
		panel.add(new Label("Método de Recebimento:"), label().pos(0, 0));
		panel.add(tfMetodoRecebimento, grid().pos(0, 1).fill());
		panel.add(new Label("Sequencial:"), label().pos(0, 2));
		panel.add(tfSequencialRemessa, grid().pos(0, 3));
		panel.add(tfRemessaAlteracao, grid().pos(1, 1).west());
		panelCenter.add(panel, BorderLayout.NORTH);
		panelCenter.add(scroll, BorderLayout.CENTER);

		Botao btGerar = new Botao(this, "Gerar Arquivo de Remessa");
		btGerar.addActionListener(e -> actionGerarArquivoRemessa());
		panelSouth.add(btGerar);
		// A new method, or none, updates the sequence field and reloads the table.
		tfMetodoRecebimento.addPropertyChangeListener("object", e -> {
			MetodoRecebimento mr = tfMetodoRecebimento.getObject();
			tfSequencialRemessa.setText(mr != null ? mr.get_sequencialRemessa() : "");
			carregarBoletos();
		});
		// Switching between a new and a change remittance reloads, since the two lists differ.
		tfRemessaAlteracao.addActionListener(e -> carregarBoletos());
	}

	public void carregarBoletos() {
		MetodoRecebimento mr = tfMetodoRecebimento.getObject();
		// With no method the table is left empty.
		if (mr == null) {
			table.clear();
			return;
		}
		BoletoRemessa exemplo = new BoletoRemessa();
		// Restricts rows to the logged-in user's organisation and to active transactions.
		exemplo.setId_org(Session.getUsuario().getId_org());
		exemplo.setStatus(Transacao.ATIVO);
		// Only a change remittance filters by method: a new one lists unsent boletos of any
		// method, while a change one lists only this method's boletos that were already sent.
		if (tfRemessaAlteracao.isSelected()) {
			exemplo.setIdMetodoRecebimento(mr.getIdMetodoRecebimento());
		}
		ArrayList<Object> parametros = new ArrayList<Object>();
		// The fixed conditions are appended to the generated select and reuse its aliases t and p;
		// the two tipo values are added after Select has filled parametros, so they match the last
		// two placeholders.
		String sql = Select.getSelect(exemplo, parametros) + " and t.tipo in (?, ?) and t.data_remessa is " + (tfRemessaAlteracao.isSelected() ? "not null" : "null")
				+ " order by t.data_vencimento, p.nome";
		parametros.add(Transacao.MENSALIDADE);
		parametros.add(Transacao.CONTA_RECEBER);
		try {
			ArrayList<BoletoRemessa> lista = with().select(BoletoRemessa.class, sql, parametros, Session.getUsuario());
			// Every row starts checked and carries the chosen method, including rows of a new
			// remittance that the query did not filter by method.
			for (BoletoRemessa boleto : lista) {
				boleto.setRemessa(true);
				boleto.setIdMetodoRecebimento(mr.getIdMetodoRecebimento());
			}
			table.setDados(lista);
		} catch (Exception e) {
			e.printStackTrace();
			MessagesDialog.showException(this, e);
		}
	}

	/**
	 * False, with the messages, when a boleto has no cost-centre split or one that is not 100%.
	 */
	public boolean validaRateioRemessa(ArrayList<BoletoRemessa> boletos) {
		try {
			BoletoManager bm = with(BoletoManager.class);
			// An empty message means no problem; the 100% check runs only when the first check
			// passes, so the user sees one check's message at a time.
			String mensagem = bm.validaBoletoRateioUnidadeFisica(boletos);
			if (mensagem.isEmpty()) {
				mensagem = bm.validaBoletoRateio100(boletos, tfMetodoRecebimento.getObject().getClassArquivoRemessa());
			}
			if (!mensagem.isEmpty()) {
				MessagesDialog.errorMessage(this, mensagem);
				return false;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			MessagesDialog.showException(this, e);
			return false;
		}
	}

	/**
	 * False when the generator finds a payer lacking what the file needs, or, for a change
	 * remittance, a boleto that the method has not sent yet; the messages are shown when there is
	 * a window. With exibirSucesso a valid list is announced too.
	 */
	public static boolean validarBoletosRemessa(AbstractArquivoRemessa generator, ArrayList<BoletoRemessa> boletos, MetodoRecebimento mr, Window window, boolean remessaAlteracao, boolean exibirSucesso) {
		// Messages are collected one line per failing boleto so that all problems show together;
		// for example, two boletos without a payer name give two lines.
		String mensagem = "";
		for (BoletoRemessa boleto : boletos) {
			String erro = generator.validaBoleto(boleto);
			// The change check runs only when the generator found nothing, so each boleto adds at
			// most one line.
			if (erro.isEmpty() && remessaAlteracao && boleto.getDataRemessa() == null) {
				erro = "Boleto " + boleto.getIdTransacao() + " ainda não foi enviado pelo método " + mr.getDescricao() + ".";
			}
			mensagem += erro.isEmpty() ? "" : erro + "\n";
		}
		// Without a window nothing is shown, and only the returned value reports the outcome.
		if (window != null && !mensagem.isEmpty()) {
			MessagesDialog.errorMessage(window, mensagem);
		} else if (window != null && exibirSucesso) {
			MessagesDialog.successMessage(window, "Boletos válidos para a remessa.");
		}
		return mensagem.isEmpty();
	}

	/**
	 * Writes the checked boletos with a value above zero to the file the chooser names, with the
	 * method's generator, and registers them.
	 */
	public void actionGerarArquivoRemessa() {
		MetodoRecebimento mr = tfMetodoRecebimento.getObject();
		if (mr == null) {
			MessagesDialog.informMessage(this, "Selecione um Método de Recebimento.");
			return;
		}
		// Rebuilt on each click from the rows still checked; a value of zero or less is dropped
		// without a message.
		boletos = new ArrayList<BoletoRemessa>();
		for (Object obj : table.getDados()) {
			BoletoRemessa boleto = (BoletoRemessa) obj;
			if (Boolean.TRUE.equals(boleto.getRemessa()) && boleto.getValorBoleto() > 0) {
				boletos.add(boleto);
			}
		}
		if (boletos.isEmpty()) {
			MessagesDialog.informMessage(this, "Você deve selecionar pelo menos um boleto para gerar o Arquivo de Remessa!");
			return;
		}
		// The split check runs before the generator is created or any file is chosen.
		if (!validaRateioRemessa(boletos)) {
			return;
		}
		try {
			// The method names the generator class, which must extend AbstractArquivoRemessa and
			// have a no-argument constructor; otherwise the thrown exception is shown by the catch
			// below.
			AbstractArquivoRemessa generator = Class.forName(mr.getClassArquivoRemessa()).asSubclass(AbstractArquivoRemessa.class).getDeclaredConstructor().newInstance();
			if (!validarBoletosRemessa(generator, boletos, mr, this, tfRemessaAlteracao.isSelected(), false)) {
				return;
			}
			BoletoManager bm = with(BoletoManager.class);
			// Supplies the default file name and the header data that the generator writes.
			Remessa remessa = bm.findConfigRemessa(mr, Session.getUsuario());
			File file = MessagesDialog.openFileChosser(this, remessa.getFileName());
			// Cancelling the chooser stops before anything is written or registered.
			if (file == null) {
				return;
			}
			// Taken before writing, so the registration records this date.
			java.sql.Date dataRemessa = DateUtil.getSQLDate();
			// The generator gets the list returned by calculaInstrucoesBoletoRemessa, while the
			// registration below uses the original selection.
			generator.gerarArquivoRemessa(file, bm.calculaInstrucoesBoletoRemessa(boletos, Session.getUsuario()), remessa, tfRemessaAlteracao.isSelected());
			// Registration runs only after the file is written, so if writing throws, nothing is
			// registered.
			bm.registrarBoletosRemessaBancaria(boletos, dataRemessa, file.getName(), Session.getUsuario());
			// Re-reads the method by primary key and sets it back into the lookup, replacing the
			// copy held before generation.
			tfMetodoRecebimento.setObject(with().findByOnlyPrimaryKey(mr, Session.getUsuario()));
			MessagesDialog.successMessage(this, "Arquivo de remessa gerado: " + file.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
			MessagesDialog.showException(this, e);
		}
	}
}
