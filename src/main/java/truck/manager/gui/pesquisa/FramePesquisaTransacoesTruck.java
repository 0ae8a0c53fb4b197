/*
 * Transaction search screen for the truck module that overrides the general transaction report and
 * the default sort order. The report takes the ids of the rows currently loaded in the table, the
 * user's organisation id and the current sort, and passes them to "relTransacoesGeral.jasper" as
 * parameters, while getOrderByDefault picks the sort from whichever order menu item is selected.
 */
package truck.manager.gui.pesquisa;

import base.gui.annotation.Permissao;
import base.security.Session;
import base.util.validate.Validate;

import financeiro.gui.pesquisa.FramePesquisaTransacao;
import financeiro.persistencia.tables.pesquisa.PesquisaTransacao;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Map;

import jdaap.gui.messages.MessagesDialog;

@Permissao(type = "FORM", value = "pesquisa.transacao")
public class FramePesquisaTransacoesTruck extends FramePesquisaTransacao {



	public FramePesquisaTransacoesTruck(Window window, boolean modal) {
		super(window, modal);
	}


	@Override
	public void emitirRelatorioTransacoesGeral() {
		if (table == null || Validate.isEmpty(table.getDados())){
			MessagesDialog.informMessage(this, "Realize uma consulta primeiro.");
			return;
		}

		ArrayList<PesquisaTransacao> lista = table.getDados();
		// Builds a comma-led id list, e.g. ids 5 and 9 give ",5,9", and replaceFirst below strips
		// the first comma to leave "5,9"; rows with a null id are skipped.
		String transacoes = "";
		for (PesquisaTransacao tr : lista) {
			if(tr.getIdTransacao() != null){
				transacoes += "," + tr.getIdTransacao();
			}
		}
		
		// If no loaded row has an id, the method ends silently without a message.
		if(!"".equals(transacoes)){
			// Only the first "order by" text is removed, so the report receives just the column
			// list, e.g. " t.data_vencimento ".
			String ordenacao = getOrderBy().replaceFirst("order by", "");
			Map<String, Object> par = getParametrosRelatorio();
			par.put("P_ID_ORG",  Session.getUsuario().getId_org().toString());
			par.put("P_ID_TRANSACOES",  transacoes.replaceFirst(",", ""));
			par.put("P_ORDENACAO",  ordenacao);
			visualizaRelatorio(this, par, "relTransacoesGeral.jasper", true);
		}
	}
	
	@Override
	protected String getOrderByDefault() {
		String orderBy = " order by t.data_vencimento ";
		
		if (miOrderNomeVencimento.isSelected()) {
			orderBy = " order by p.nome, t.data_vencimento ";
		} else if (miOrderNomePagamento.isSelected()) {
			orderBy = " order by p.nome, data_recebimento ";
		} else if (miOrderVencimentoNome.isSelected()) {
			orderBy = " order by t.data_vencimento, p.nome ";
		} else if (miOrderPagamentoNome.isSelected()) {
			orderBy = " order by data_recebimento, p.nome ";
		} else if (miOrderValorNome.isSelected()) {
			orderBy = " order by t.valor, p.nome ";
		}else if (miOrderValorPagoNome.isSelected()) {
			orderBy = " order by valor_recebido, p.nome ";
		}

		// Checked after the else-if chain, so when this item is selected it replaces any order
		// chosen above.
		if (miOrderLiquidacaoNome.isSelected()) {
			orderBy = " order by data_recebimento DESC, p.nome ";
		}
		return orderBy;
	}
}
