package financeiro.manager;

import base.persistencia.tables.perfil.Perfil;
import base.persistencia.tables.permissoes.Usuario;

import financeiro.manager.impl.TransacaoManagerImpl;
import financeiro.persistencia.tables.Desconto;
import financeiro.persistencia.tables.Encargo;
import financeiro.persistencia.tables.FormaPagamento;
import financeiro.persistencia.tables.ITransacaoItem;
import financeiro.persistencia.tables.Transacao;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;

import swa.persistency.Transaction;
import swa.persistency.annotation.RMI;
import swa.persistency.exceptions.GenericException;
import swa.persistency.manager.ObjectManager;

@RMI(TransacaoManagerImpl.class)
public interface TransacaoManager extends ObjectManager
{
	/**
	 * The due dates of a DIA_FIXO plan of n parcels from its day, month and year, one FormaPagamento
	 * each with dataFixa. A day past the end of a month falls on its last day.
	 */
	public ArrayList<FormaPagamento> getVencimentosFormaPagamento(FormaPagamento fp, Usuario usuario) throws RemoteException, GenericException;

	/**
	 * Puts one item for each ITransacaoItem on each transaction (an item that lists transactions
	 * goes only on those with its due dates) and, with gerarRateio, the cost-centre split that the
	 * items' shares give, weighted by their values (equally when they add up to zero).
	 */
	public ArrayList<Transacao> gerarTransacaoItensRateioItens4(ArrayList<Transacao> transacoes, ArrayList<ITransacaoItem> itens, boolean gerarRateio, Usuario usuario) throws RemoteException, GenericException;

	/**
	 * Each transaction's value is the sum of its items; items whose operation is not SOMA
	 * subtract.
	 */
	public ArrayList<Transacao> calcularValorTransacaoSomaItens(ArrayList<Transacao> transacoes, Usuario usuario) throws RemoteException, GenericException;

	/**
	 * Inserts the transactions of the perfil with their items, split and the given encargos and
	 * descontos, inside trx, or in a transaction of its own when trx is null. Settled ones (quitar)
	 * are PAGO on today's date, the others ATIVO. With numerarParcelas, a transaction without a
	 * parcel number gets "n/total".
	 */
	public ArrayList<Transacao> gerarTransacoes4(Perfil perfil, ArrayList<Transacao> transacoes, ArrayList<Encargo> encargos, ArrayList<Desconto> descontos,
			Integer idMetodoRecebimento, Date dataCompetencia, String notaFiscal, boolean quitar, boolean numerarParcelas,
			String descricao, String tipo, Usuario usuario, Transaction trx) throws RemoteException, GenericException;
}
