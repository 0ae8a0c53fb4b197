/*
 * Drives the screen that generates monthly installments for chosen owners. It covers the default
 * cost center, each validation message in turn, building and trimming the installment table, and
 * picking owners through the owner search. It then generates charges and checks how a failing
 * facade is reported. Owner A has one vehicle of 80 and owner B has vehicles of 90 and 10, so
 * their charges are 80 and 100.
 */
package truck.manager.gui;

import static org.junit.Assert.assertEquals;

import apoio.Apoio;

import base.gui.components.lov.Lov;
import base.manager.local.FacadeFactoryLocal;
import base.persistencia.tables.perfil.Perfil;

import financeiro.persistencia.tables.FormaPagamento;
import financeiro.persistencia.tables.PlanoConta;

import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.sql.Date;
import java.util.Map;

import jdaap.gui.components.table.TableBase;

import org.junit.BeforeClass;
import org.junit.Test;

import truck.manager.facade.VeiculoManager;
import truck.manager.gui.cadastro.FrameCadastroGerarMensalidadeProprietario;
import truck.manager.gui.consulta.FrameConsultaProprietario;

public class GerarMensalidadeTest
{
	@BeforeClass
	public static void iniciar() throws Exception
	{
		Apoio.iniciar();
	}

	@Test
	public void geraAsParcelasDosProprietariosEscolhidos() throws Exception
	{
		// The nanoTime suffix makes the owner search return just these two owners.
		String nome = "Gerado " + System.nanoTime();
		Perfil b = Apoio.perfil(nome + " B", "ATIVO");
		// B is created before A, yet A must come first in the owner table.
		Perfil a = Apoio.perfil(nome + " A", "ATIVO");
		Apoio.veiculo(a, "GER0001", 80.0, "ATIVO");
		Apoio.veiculo(b, "GER0002", 90.0, "ATIVO");
		Apoio.veiculo(b, "GER0003", 10.0, "ATIVO");
		FrameCadastroGerarMensalidadeProprietario fg = Apoio.abrir(new FrameCadastroGerarMensalidadeProprietario(null, false));
		Lov<?> centro = Apoio.campo(fg, "tfCentroCusto");
		assertEquals("Geral", centro.getTfDescricao().getValue());

		Apoio.clicar(fg, "Gerar Parcelas");
		assertEquals("Informe as parcelas a serem geradas", Apoio.mensagem());
		Apoio.clicar(fg, "Adicionar Parcelas");
		assertEquals("Número de Parcelas e Data de Vencimento devem ser preenchidos.", Apoio.mensagem());
		Apoio.valor(fg, "tfNumeroParcelas", "x");
		Apoio.valor(fg, "tfDataVencimento", Date.valueOf("2028-01-15"));
		Apoio.clicar(fg, "Adicionar Parcelas");
		assertEquals("Número de Parcelas Inválido.", Apoio.mensagem());
		Apoio.valor(fg, "tfNumeroParcelas", "3");
		// Three installments from the first date plus two from a later one make five rows. The ids
		// carry on across both additions, so the last is 5, one month after the second start date.
		Apoio.edt(() -> Apoio.botao(fg, "Adicionar Parcelas").doClick());
		Apoio.valor(fg, "tfNumeroParcelas", "2");
		Apoio.valor(fg, "tfDataVencimento", Date.valueOf("2028-06-15"));
		Apoio.edt(() -> Apoio.botao(fg, "Adicionar Parcelas").doClick());
		TableBase parcelas = Apoio.campo(fg, "tableParcelas");
		assertEquals(5, parcelas.getDados().size());
		assertEquals(5, (int) ((FormaPagamento) parcelas.getDados().get(4)).getIdFormaPagamento());
		assertEquals(Date.valueOf("2028-07-15"), ((FormaPagamento) parcelas.getDados().get(4)).getDataFixa());
		// Removes the fourth row, which leaves four installments.
		Apoio.edt(() -> parcelas.setRowSelectionInterval(3, 3));
		Apoio.edt(() -> Apoio.botao(fg, "Remover Parcelas").doClick());
		assertEquals(4, parcelas.getDados().size());

		Apoio.clicar(fg, "Gerar Parcelas");
		assertEquals("Nenhum proprietário informado", Apoio.mensagem());
		Apoio.clicar(fg, "Adicionar");
		FrameConsultaProprietario fc = Apoio.janela(FrameConsultaProprietario.class, w -> true);
		Apoio.valor(fc, "tfSearch", nome);
		TableBase achados = Apoio.campo(fc, "table");
		// Search, select all and confirm run in a single event-thread task.
		Apoio.edt(() -> {
			fc.pesquisar();
			achados.selectAll();
			Apoio.botao(fc, "Selecionar").doClick();
		});
		TableBase donos = Apoio.campo(fg, "tableProprietarios");
		assertEquals(a.getIdPerfil(), ((Perfil) donos.getDados().get(0)).getIdPerfil());
		assertEquals(2, donos.getDados().size());

		Apoio.clicar(fg, "Gerar Parcelas");
		assertEquals("Selecione um plano de conta", Apoio.mensagem());
		PlanoConta exemplo = new PlanoConta();
		exemplo.setTipo(PlanoConta.RECEITA);
		Lov<PlanoConta> plano = Apoio.campo(fg, "tfPlanoConta");
		// Clearing the center once a plan is set leads to the cost-center message; consultar("1")
		// then fills it back in.
		Apoio.edt(() -> centro.clear());
		plano.setObject((PlanoConta) Apoio.om().findByPrimaryKey(exemplo, null));
		Apoio.clicar(fg, "Gerar Parcelas");
		assertEquals("Selecione um centro de custo", Apoio.mensagem());
		Apoio.edt(() -> centro.consultar("1"));
		Apoio.edt(() -> Apoio.botao(fg, "Gerar Parcelas").doClick());
		// Four installments per owner, each for the sum of that owner's vehicle values.
		assertEquals(4, Apoio.contar("from tb_transacao where id_pagador = ? and valor = 80", a.getIdPerfil()));
		assertEquals(4, Apoio.contar("from tb_transacao where id_pagador = ? and valor = 100", b.getIdPerfil()));
		// A second generation must add nothing for the same owners.
		Apoio.edt(() -> Apoio.botao(fg, "Gerar Parcelas").doClick());
		assertEquals(4, Apoio.contar("from tb_transacao where id_pagador = ?", a.getIdPerfil()));

		Map<Class<?>, Object> facades = Apoio.campo(new FacadeFactoryLocal(), "facades");
		// Replaces the VeiculoManager entry in the facades map with a proxy whose every call
		// throws RemoteException; put returns the real facade so the finally block can restore it.
		Object vm = facades.put(VeiculoManager.class, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { VeiculoManager.class }, (p, m, args) -> {
			throw new RemoteException("fora do ar");
		}));
		try
		{
			Apoio.clicar(fg, "Gerar Parcelas");
			// One message per owner, in table order, each prefixed with the owner's name.
			assertEquals(a.getNome() + ": fora do ar", Apoio.mensagem());
			assertEquals(b.getNome() + ": fora do ar", Apoio.mensagem());
		}
		finally
		{
			facades.put(VeiculoManager.class, vm);
		}
	}
}
