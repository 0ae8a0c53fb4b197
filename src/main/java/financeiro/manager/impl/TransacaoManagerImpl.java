/*
 * Builds instalment transactions in memory and then stores them. getVencimentosFormaPagamento
 * computes monthly due dates, gerarTransacaoItensRateioItens4 copies items onto each transaction
 * and splits it among cost centres, calcularValorTransacaoSomaItens sets each valor from its
 * items, and gerarTransacoes4 stamps the shared fields and inserts each transaction followed by
 * its items, cost-centre shares and encargo and desconto links. The last three edit the list they
 * receive and return it. Since gerarTransacoes4 copies valor into valorRecebido when settling,
 * valor has to be computed before it runs.
 */
package financeiro.manager.impl;

import base.persistencia.tables.perfil.Perfil;
import base.persistencia.tables.permissoes.Usuario;

import financeiro.manager.TransacaoManager;
import financeiro.persistencia.tables.Desconto;
import financeiro.persistencia.tables.Encargo;
import financeiro.persistencia.tables.FormaPagamento;
import financeiro.persistencia.tables.ICentroCusto;
import financeiro.persistencia.tables.ITransacaoItem;
import financeiro.persistencia.tables.Transacao;
import financeiro.persistencia.tables.TransacaoCentroCusto;
import financeiro.persistencia.tables.TransacaoDesconto;
import financeiro.persistencia.tables.TransacaoEncargo;
import financeiro.persistencia.tables.TransacaoItem;

import java.rmi.RemoteException;
import java.sql.Date;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import jdaap.gui.components.data.DateUtil;

import swa.persistency.Transaction;
import swa.persistency.exceptions.GenericException;
import swa.persistency.manager.impl.ObjectManagerImpl;

public class TransacaoManagerImpl extends ObjectManagerImpl implements TransacaoManager
{
	private static final long serialVersionUID = 1L;

	public TransacaoManagerImpl() throws RemoteException
	{
	}

	/**
	 * Returns one FormaPagamento per instalment carrying only dataFixa: instalment i falls in the
	 * start month plus i, on diaVencimento capped at that month's length, so day 31 from January
	 * gives the 31st, then February's last day, then March 31st. Zero or negative numeroParcelas
	 * gives an empty list; null fields fail on unboxing, and a month outside 1 to 12 or a day
	 * below 1 makes java.time throw.
	 */
	@Override
	public ArrayList<FormaPagamento> getVencimentosFormaPagamento(FormaPagamento fp, Usuario usuario)
	{
		ArrayList<FormaPagamento> vencimentos = new ArrayList<FormaPagamento>();
		for (int i = 0; i < fp.getNumeroParcelas(); i++)
		{
			YearMonth mes = YearMonth.of(fp.getAnoInicio(), fp.getMesInicio()).plusMonths(i);
			FormaPagamento vencimento = new FormaPagamento();
			vencimento.setDataFixa(Date.valueOf(mes.atDay(Math.min(fp.getDiaVencimento(), mes.lengthOfMonth()))));
			vencimentos.add(vencimento);
		}
		return vencimentos;
	}

	/**
	 * Appends matching items as fresh TransacaoItem copies and, when gerarRateio is set, one
	 * TransacaoCentroCusto per cost centre seen; nothing is cleared first, so a second call
	 * duplicates items and shares.
	 */
	@Override
	public ArrayList<Transacao> gerarTransacaoItensRateioItens4(ArrayList<Transacao> transacoes, ArrayList<ITransacaoItem> itens, boolean gerarRateio, Usuario usuario)
	{
		for (Transacao transacao : transacoes)
		{
			Map<Integer, Double> rateio = new LinkedHashMap<Integer, Double>();
			Map<Integer, Double> percentuais = new LinkedHashMap<Integer, Double>();
			double total = 0;
			int contados = 0;
			for (ITransacaoItem item : itens)
			{
				// An item with a non-empty transacoes list only goes on transactions whose
				// dataVencimento equals one of theirs, so this transaction's dataVencimento must
				// be non-null then; an empty list puts the item on all.
				if (!item.getTransacoes().isEmpty() && item.getTransacoes().stream().noneMatch(t -> transacao.getDataVencimento().equals(t.getDataVencimento())))
				{
					continue;
				}
				TransacaoItem ti = new TransacaoItem();
				ti.setValor(item.valor());
				ti.setDescricao(item.descricao());
				ti.setIdReferencia(item.idReferencia());
				ti.setTipo(item.tipoReferencia());
				ti.setIdPlanoConta(item.idPlanoConta());
				ti.setOperacao(item.operacao());
				transacao.getItens().add(ti);
				for (ICentroCusto cc : item.getCentrosCusto())
				{
					rateio.merge(cc.getIdCentroCusto(), item.valor() * cc.getPercentual() / 100, Double::sum);
					percentuais.merge(cc.getIdCentroCusto(), cc.getPercentual(), Double::sum);
				}
				total += item.valor();
				contados++;
			}
			if (gerarRateio)
			{
				for (Map.Entry<Integer, Double> parte : rateio.entrySet())
				{
					TransacaoCentroCusto tcc = new TransacaoCentroCusto();
					tcc.setIdCentroCusto(parte.getKey());
					// Share of the counted total: items of 100 (centre 1 at 60, centre 2 at 40)
					// and 50 (centre 1 at 100) give 110 and 40 of 150, so 73.33 and 26.67. With a
					// zero total the summed percentages are averaged over counted items; a centre
					// entry implies a counted item, so contados is at least one.
					tcc.setPercentual(total == 0 ? percentuais.get(parte.getKey()) / contados : parte.getValue() * 100 / total);
					transacao.getCentrosCusto().add(tcc);
				}
			}
		}
		return transacoes;
	}

	@Override
	public ArrayList<Transacao> calcularValorTransacaoSomaItens(ArrayList<Transacao> transacoes, Usuario usuario)
	{
		for (Transacao transacao : transacoes)
		{
			double valor = 0;
			for (TransacaoItem item : transacao.getItens())
			{
				// Any operacao other than 'SOMA', null included, subtracts: 100 with SOMA plus 20
				// with anything else gives 80, and no items gives 0.
				valor += "SOMA".equals(item.getOperacao()) ? item.getValor() : -item.getValor();
			}
			transacao.setValor(valor);
		}
		return transacoes;
	}

	@Override
	public ArrayList<Transacao> gerarTransacoes4(final Perfil perfil, final ArrayList<Transacao> transacoes, final ArrayList<Encargo> encargos, final ArrayList<Desconto> descontos,
			final Integer idMetodoRecebimento, final Date dataCompetencia, final String notaFiscal, final boolean quitar, final boolean numerarParcelas,
			final String descricao, final String tipo, final Usuario usuario, Transaction trx) throws GenericException
	{
		// All inserts use the Transaction t that emTransacao passes to executar, not trx directly.
		return emTransacao(trx, new Trabalho<ArrayList<Transacao>>()
		{
			public ArrayList<Transacao> executar(Transaction t) throws GenericException
			{
				// Counts every transaction, numbered or not, so an unnumbered one gets its list
				// position, e.g. '2/3' for the second of three.
				int parcela = 0;
				for (Transacao transacao : transacoes)
				{
					parcela++;
					transacao.setIdPagador(perfil.getIdPerfil());
					transacao.setDescricao(descricao);
					transacao.setTipo(tipo);
					// With quitar, each becomes PAGO with valorRecebido equal to valor; otherwise
					// ATIVO with the receipt fields left as they were.
					transacao.setStatus(quitar ? Transacao.PAGO : Transacao.ATIVO);
					if (quitar)
					{
						transacao.setDataRecebimento(DateUtil.getSQLDate());
						transacao.setValorRecebido(transacao.getValor());
					}
					transacao.setIdMetodoRecebimento(idMetodoRecebimento);
					transacao.setDataCompetencia(dataCompetencia);
					transacao.setNotaFiscal(notaFiscal);
					if (numerarParcelas && transacao.getNumeroParcela() == null)
					{
						transacao.setNumeroParcela(parcela + "/" + transacoes.size());
					}
					transacao.setDadosBasicos(usuario, true);
					// The parent goes first because its children read getIdTransacao only after
					// this insert.
					insert(transacao, usuario, t);
					for (TransacaoItem item : transacao.getItens())
					{
						item.setIdTransacao(transacao.getIdTransacao());
						insert(item, usuario, t);
					}
					for (TransacaoCentroCusto tcc : transacao.getCentrosCusto())
					{
						tcc.setIdTransacao(transacao.getIdTransacao());
						insert(tcc, usuario, t);
					}
					// Each given encargo and desconto is linked to every transaction: three
					// transactions and two encargos make six TransacaoEncargo rows.
					for (Encargo encargo : encargos)
					{
						TransacaoEncargo te = new TransacaoEncargo();
						te.setIdTransacao(transacao.getIdTransacao());
						te.setIdEncargo(encargo.getIdEncargo());
						insert(te, usuario, t);
					}
					for (Desconto desconto : descontos)
					{
						TransacaoDesconto td = new TransacaoDesconto();
						td.setIdTransacao(transacao.getIdTransacao());
						td.setIdDesconto(desconto.getIdDesconto());
						insert(td, usuario, t);
					}
				}
				return transacoes;
			}
		});
	}
}
