/*
 * Generates monthly charges through the VeiculoManager facade and checks the resulting
 * transactions, their items, cost-center split, charges and discounts in the database. A receita
 * plan and a cost center are loaded once and shared by all tests. Each test builds a fresh owner
 * with vehicles, so the counts made by payer stay isolated. The cases cover summed and per-vehicle
 * charges, no repeats, inactive owners, undoing a failed call and the default cost-center cache.
 */
package truck.manager.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import apoio.Apoio;

import base.manager.local.ManagerFacades;
import base.persistencia.tables.perfil.Perfil;
import base.persistencia.tables.permissoes.Organizacao;
import base.security.Session;

import financeiro.persistencia.tables.CentroCusto;
import financeiro.persistencia.tables.FormaPagamento;
import financeiro.persistencia.tables.PlanoConta;
import financeiro.persistencia.tables.Transacao;

import java.sql.Date;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import swa.persistency.exceptions.GenericException;

import truck.manager.cache.TruckManagerCache;

public class MensalidadeTest
{
	private static VeiculoManager vm;
	private static PlanoConta plano;
	private static CentroCusto centro;

	@BeforeClass
	public static void iniciar() throws Exception
	{
		Apoio.iniciar();
		vm = ManagerFacades.getInstance().getFacade(VeiculoManager.class);
		PlanoConta exemplo = new PlanoConta();
		exemplo.setTipo(PlanoConta.RECEITA);
		// Looked up by an example holding only the RECEITA type; every test charges against this
		// plan.
		plano = (PlanoConta) Apoio.om().findByPrimaryKey(exemplo, null);
		// A blank example, so whichever cost center is found; the cache test expects it to be the
		// default.
		centro = (CentroCusto) Apoio.om().findByPrimaryKey(new CentroCusto(), null);
	}

	/**
	 * Only two of the four vehicles count: 100 and 50 are ATIVO with a value, the 70 one is
	 * INATIVO and the last has no value, so a summed charge comes to 150.
	 */
	static Perfil donoComVeiculos(String status) throws Exception
	{
		Perfil dono = Apoio.perfil("Mensalista", status);
		Apoio.veiculo(dono, "AAA1A11", 100.0, "ATIVO");
		Apoio.veiculo(dono, "BBB2B22", 50.0, "ATIVO");
		Apoio.veiculo(dono, "CCC3C33", 70.0, "INATIVO");
		Apoio.veiculo(dono, "DDD4D44", null, "ATIVO");
		return dono;
	}

	@Test
	public void vencimentosDiaFixoCaemNoUltimoDiaDoMes() throws Exception
	{
		// Day 31 is kept where the month has it and drops to 28 in a 28-day February.
		ArrayList<FormaPagamento> datas = Apoio.vencimentos(31, 1, 3);
		assertEquals(Date.valueOf("2027-01-31"), datas.get(0).getDataFixa());
		assertEquals(Date.valueOf("2027-02-28"), datas.get(1).getDataFixa());
		assertEquals(Date.valueOf("2027-03-31"), datas.get(2).getDataFixa());
	}

	@Test
	public void somandoVeiculosUmaTransacaoPorParcelaSemRepetir() throws Exception
	{
		Perfil dono = donoComVeiculos("ATIVO");
		ArrayList<Transacao> geradas = vm.gerarMensalidades(dono, plano, centro, Apoio.vencimentos(10, 1, 3), true, true, Session.getUsuario());
		// Summed mode (fifth argument true) gives one transaction per installment, numbered n/3,
		// each with one item per counted vehicle.
		assertEquals(3, geradas.size());
		for (int i = 0; i < 3; i++)
		{
			Transacao t = geradas.get(i);
			assertEquals((i + 1) + "/3", t.getNumeroParcela());
			assertEquals(150.0, t.getValor(), 0.001);
			assertEquals(2, Apoio.contar("from tb_transacao_item where id_transacao = ? and tipo = 'VEICULO' and id_plano_conta = ?", t.getIdTransacao(), plano.getIdPlanoConta()));
			assertEquals(1, Apoio.contar("from tb_transacao_centro_custo where id_transacao = ? and id_centro_custo = ? and percentual = 100", t.getIdTransacao(), centro.getIdCentroCusto()));
			assertEquals(1, Apoio.contar("from tb_transacao_encargo where id_transacao = ?", t.getIdTransacao()));
			assertEquals(1, Apoio.contar("from tb_transacao_desconto where id_transacao = ?", t.getIdTransacao()));
		}
		assertEquals(3, Apoio.contar("from tb_transacao where id_pagador = ? and status = 'ATIVO' and tipo = 'MENSALIDADE' and id_org = 1", dono.getIdPerfil()));
		// A second run for the same owner and plan with another due day must add nothing, because
		// the installments already exist.
		assertEquals(0, vm.gerarMensalidades(dono, plano, centro, Apoio.vencimentos(20, 1, 3), true, true, Session.getUsuario()).size());
		assertEquals(3, Apoio.contar("from tb_transacao where id_pagador = ?", dono.getIdPerfil()));
		Perfil zero = Apoio.perfil("Mensalidade zero", "ATIVO");
		Apoio.veiculo(zero, "ZZZ0Z00", 0.0, "ATIVO");
		// Even a zero-value charge gets its full 100% cost-center row.
		assertEquals(1, Apoio.contar("from tb_transacao_centro_custo where id_transacao = ? and percentual = 100", Apoio.mensalidades(zero, 1, 1, 1).get(0).getIdTransacao()));
	}

	@Test
	public void semSomarUmaTransacaoPorVeiculoEOutroPlanoNaoContaComoExistente() throws Exception
	{
		Perfil dono = donoComVeiculos("ATIVO");
		// Per-vehicle mode gives 3 installments × 2 counted vehicles = 6 transactions, totalling
		// (100 + 50) × 3 = 450.
		assertEquals(6, vm.gerarMensalidades(dono, plano, centro, Apoio.vencimentos(5, 2, 3), false, true, Session.getUsuario()).size());
		assertEquals(450.0, ((Number) Apoio.escalar("select sum(valor) from tb_transacao where id_pagador = ?", dono.getIdPerfil())).doubleValue(), 0.001);
		PlanoConta outro = new PlanoConta();
		outro.setTipo(PlanoConta.RECEITA);
		outro.setDescricao("Outra receita");
		outro = Apoio.salvar(outro);
		// Charges under the first plan don't count as existing for another plan, so one new summed
		// transaction with both vehicle items is made.
		assertEquals(2, vm.gerarMensalidades(dono, outro, centro, Apoio.vencimentos(5, 2, 1), true, true, Session.getUsuario()).get(0).getItens().size());
	}

	@Test
	public void proprietarioInativoNaoRecebeMensalidades() throws Exception
	{
		Perfil dono = donoComVeiculos("INATIVO");
		// An INATIVO owner gets nothing, even with ATIVO vehicles.
		assertEquals(0, vm.gerarMensalidades(dono, plano, centro, Apoio.vencimentos(1, 1, 2), true, false, Session.getUsuario()).size());
	}

	@Test
	public void falhaDesfazTudoDaChamada() throws Exception
	{
		Perfil dono = donoComVeiculos("ATIVO");
		try
		{
			// A cost center without an id must make the call fail. No transaction may remain for
			// the owner, so installments written earlier in the same call are undone as well.
			vm.gerarMensalidades(dono, plano, new CentroCusto(), Apoio.vencimentos(1, 1, 2), true, false, Session.getUsuario());
			fail();
		}
		catch (GenericException e)
		{
			assertEquals(0, Apoio.contar("from tb_transacao where id_pagador = ?", dono.getIdPerfil()));
		}
	}

	@Test
	public void centroCustoPadraoEOPrimeiroDoClienteEProcuraDeNovoQuandoNaoHa() throws Exception
	{
		assertEquals(centro.getIdCentroCusto(), TruckManagerCache.getInstance().getCentroCustoDefault().getIdCentroCusto());
		// Example: a nanoTime ending in 12345 gives client 13345, a fresh organisation with no
		// cost center yet.
		int cliente = 1000 + (int) (System.nanoTime() % 100000);
		Organizacao outra = new Organizacao();
		outra.setId_org(cliente);
		outra.setIdCliente(cliente);
		Organizacao antes = Session.getOrganizacao();
		Session.setOrganizacao(Apoio.om().insert(outra, Session.getUsuario()));
		try
		{
			// With the cached default cleared and no center for this client, get must return null.
			TruckManagerCache.getInstance().setCentroCustoDefault(null);
			assertNull(TruckManagerCache.getInstance().getCentroCustoDefault());
			CentroCusto novo = new CentroCusto();
			novo.setIdCliente(cliente);
			novo = Apoio.salvar(novo);
			// Once a center is saved for the client, the next get finds it, so a null default is
			// looked up again rather than kept.
			assertEquals(novo.getIdCentroCusto(), TruckManagerCache.getInstance().getCentroCustoDefault().getIdCentroCusto());
		}
		finally
		{
			// Restores the session organisation so the other tests keep their usual one.
			Session.setOrganizacao(antes);
		}
	}
}
