/*
 * Generates monthly-fee transactions for a profile's active vehicles. For each due date, it either
 * bills each vehicle on its own or bills all of them together in one transaction, optionally
 * skipping vehicles already billed that month under the same account plan. All generation runs in
 * one database transaction that commits after the last due date; any exception rolls it back and
 * is rethrown as GenericException. Building each transaction is delegated to
 * gerarMensalidadeVeiculo.
 */
package truck.manager.facade.impl;

import base.persistencia.tables.perfil.Perfil;
import base.persistencia.tables.permissoes.Usuario;

import financeiro.manager.impl.TransacaoManagerImpl;
import financeiro.persistencia.tables.CentroCusto;
import financeiro.persistencia.tables.Desconto;
import financeiro.persistencia.tables.Encargo;
import financeiro.persistencia.tables.FormaPagamento;
import financeiro.persistencia.tables.ICentroCusto;
import financeiro.persistencia.tables.ITransacaoItem;
import financeiro.persistencia.tables.PlanoConta;
import financeiro.persistencia.tables.RateioCentroCusto;
import financeiro.persistencia.tables.Transacao;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;

import swa.persistency.DataModulo;
import swa.persistency.Transaction;
import swa.persistency.engine.Select;
import swa.persistency.engine.Util;
import swa.persistency.exceptions.GenericException;
import swa.persistency.manager.impl.ObjectManagerImpl;
import swa.persistency.query.QueryFactory;

import truck.manager.facade.VeiculoManager;
import truck.manager.persistencia.tables.Veiculo;

public class VeiculoManagerImpl extends ObjectManagerImpl implements VeiculoManager
{
	private static final long serialVersionUID = -1891288882672050101L;

	public VeiculoManagerImpl() throws RemoteException
	{
	}
	
	@Override
	public ArrayList<Transacao> gerarMensalidades(Perfil perfil, PlanoConta planoConta, CentroCusto centroCusto, ArrayList<FormaPagamento> parcelas, boolean somarVeiculos, boolean verificarParcelaExistente, Usuario usuario) throws GenericException, RemoteException
	{
		// Collects the transactions of every due date; returned only after the commit.
		ArrayList<Transacao> transacoes = new ArrayList<Transacao>();
		
		Veiculo v = new Veiculo();
		v.setIdPerfil(perfil.getIdPerfil());
		v.setStatus("ATIVO");
		
		
		// The extra SQL keeps rows whose p.status starts with 'A' and leaves out vehicles without
		// a monthly fee.
		ArrayList<Veiculo> veiculos = findByOthersFields(v, usuario, " p.status like 'A%' and v.valor_mensalidade is not null ","", null);
		
		// The organization's default charges and discounts are loaded once and passed for every
		// generated transaction.
		Encargo encargo = new Encargo();
		encargo.setId_org(usuario.getId_org());
		encargo.setEncargoPadrao(1);
		ArrayList<Encargo> encargos = findByOthersFields(encargo, usuario);
		
		Desconto desconto = new Desconto();
		desconto.setId_org(usuario.getId_org());
		desconto.setDescontoPadrao(1);
		ArrayList<Desconto> descontos = findByOthersFields(desconto, usuario);
		
		ArrayList<ITransacaoItem> servicos     = new ArrayList<ITransacaoItem>(); 
		ArrayList<ICentroCusto>   centrosCusto = new ArrayList<ICentroCusto>();
		// A single 100% share to the given cost centre; this one list is assigned to every
		// vehicle.
		RateioCentroCusto rcc = new RateioCentroCusto();
		rcc.setPercentual(100.0);
		rcc.setIdCentroCusto(centroCusto.getIdCentroCusto());
		centrosCusto.add(rcc);
		
		Transaction trx = DataModulo.newTransaction();
		try
		{
			trx.startTransaction();
			// The 1-based installment index feeds the description, e.g. the third of 12 due dates
			// becomes "3/12". The description is written onto the caller's FormaPagamento objects.
			int count = 0;
			for (FormaPagamento vencimento : parcelas)
			{
				count++;
				// The item list is reused per due date, so it must start empty for each one.
				servicos.clear();
				for (Veiculo veiculo : veiculos)
				{
					veiculo.setCentrosCusto(centrosCusto);
					veiculo.setIdPlanoConta(planoConta.getIdPlanoConta());
					
					boolean add = true;
					if (verificarParcelaExistente)
					{
						// skip the vehicle if it already has an active installment in the same month/year for this account plan
						Transacao t = new Transacao();
						t.setIdPagador(perfil.getIdPerfil());
						t.setStatus(Transacao.ATIVO);
						
						String sqlVerifica = Select.getSelect(t);
						// Matches active transactions of this payer whose due month and year equal
						// this due date and that hold an item of type VEICULO for this vehicle and
						// account plan.
						String whereVecto = " and month(t.data_vencimento) = month('" + Util.dateFormat.format(vencimento.getDataFixa()) + "') "
					                       + " and year(t.data_vencimento)  = year('"  + Util.dateFormat.format(vencimento.getDataFixa()) + "') "
							               + " and t.id_transacao in "
							               + "(select ti.id_transacao from tb_transacao_item ti where ti.id_transacao = t.id_transacao and ti.id_referencia = " + veiculo.getIdVeiculo() + " and ti.tipo = 'VEICULO' and ti.id_plano_conta = " + planoConta.getIdPlanoConta() + ") ";
						
						sqlVerifica += whereVecto;
						ArrayList al = QueryFactory.getInstance().newInstance(Transacao.class).select(sqlVerifica);
						// A match skips the vehicle for this due date only.
						if (al.size() > 0)
						{
							add = false;
						}
					}
					if (add)
					{
						servicos.add(veiculo);
						
						Transacao trans = new Transacao();
						trans.setDataVencimento(vencimento.getDataFixa());
						// A Transacao carrying the due date is appended to the vehicle's own list,
						// which grows across due dates.
						veiculo.getTransacoes().add(trans);
						vencimento.setDescricao(count + "/" + parcelas.size());
						// In sum mode the vehicle stays in servicos and billing waits until after
						// the loop. Otherwise it is billed at once and the list cleared, so each
						// vehicle gets its own transaction.
						if (somarVeiculos)
						{
							continue;
						}
						ArrayList<Transacao> trxs = gerarMensalidadeVeiculo(perfil, servicos, encargos, descontos, vencimento, usuario, trx);
						transacoes.addAll(trxs);
						servicos.clear();
					}
				}
				// Only sum mode reaches here with items. For example, 3 vehicles and 2 due dates
				// give 2 transactions in sum mode and 6 otherwise, fewer if some are skipped.
				if (servicos.size() > 0)
				{
					ArrayList<Transacao> trxs = gerarMensalidadeVeiculo(perfil, servicos, encargos, descontos, vencimento, usuario, trx);
					transacoes.addAll(trxs);
				}
			}
			// Reached only when every due date succeeded, so the batch is all-or-nothing.
			trx.commitTransaction();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			try
			{
				trx.rollbackTransaction();    
			}
			catch (SQLException e1)
			{
				e1.printStackTrace();
			}
			throw new GenericException(e);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			try
			{
				trx.rollbackTransaction();
			}
			catch (SQLException e1)
			{
				e1.printStackTrace();
			}
			throw new GenericException(e);
		}
		finally
		{
			// The connection is closed in every case. A failure to close throws a GenericException
			// that replaces any exception already propagating from the try.
			try
			{
				trx.closeConnection();
			}
			catch (SQLException e1)
			{
				e1.printStackTrace();
				throw new GenericException(e1);
			}
		}
		
		return transacoes;
	}
	
	/**
	 * Builds one transaction for a due date, taking the installment label from the description the
	 * caller just set. TransacaoManagerImpl then adds the items with their apportionment, sets the
	 * value to the sum of the items, and completes the transaction as a "Mensalidade" of type
	 * MENSALIDADE with the charges and discounts. That last step runs inside the caller's database
	 * transaction.
	 */
	private ArrayList<Transacao> gerarMensalidadeVeiculo(Perfil perfil, ArrayList<ITransacaoItem> itens, ArrayList<Encargo> encargos, ArrayList<Desconto> descontos, FormaPagamento fpVencimento, Usuario usuario, swa.persistency.Transaction trx) throws GenericException, RemoteException
	{
		ArrayList<Transacao> transacoes = new ArrayList<Transacao>();
		
		Transacao trans = new Transacao();
		trans.setDataVencimento(fpVencimento.getDataFixa());
		trans.setNumeroParcela(fpVencimento.getDescricao());
		transacoes.add(trans);
		
		// A new TransacaoManagerImpl is created on each call.
		TransacaoManagerImpl tm = new TransacaoManagerImpl();
		transacoes = tm.gerarTransacaoItensRateioItens4(transacoes, itens, true, usuario);
		transacoes = tm.calcularValorTransacaoSomaItens(transacoes, usuario);
		transacoes = tm.gerarTransacoes4(perfil, transacoes, encargos, descontos, null, null, null, false, true, "Mensalidade", Transacao.MENSALIDADE, usuario, trx);
		return transacoes;
	}
}
