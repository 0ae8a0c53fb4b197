/*
 * Drives the truck payable and receivable screens and checks their default cost center, hidden
 * fields, validation order, split into installments and payment. It then checks that the
 * receivables appear as boletos on the remittance screen. preencher fills the field names both
 * screens share with a description, a plan of the given type, a person, a value of 200, a due day
 * of 31 and 3 installments. centro reads the description shown by a cost-center lookup.
 */
package truck.manager.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import apoio.Apoio;

import base.gui.components.lov.Lov;
import base.persistencia.tables.perfil.Perfil;

import financeiro.gui.cadastros.FrameCadastroRemessaBoleto;
import financeiro.persistencia.tables.BoletoRemessa;
import financeiro.persistencia.tables.MetodoRecebimento;
import financeiro.persistencia.tables.PlanoConta;

import java.awt.Component;
import java.sql.Date;

import jdaap.gui.components.table.TableBase;

import org.junit.BeforeClass;
import org.junit.Test;

import truck.manager.gui.cadastro.FrameCadastroContaPagar2;
import truck.manager.gui.cadastro.FrameCadastroContaReceberTruck;

public class ContasTest
{
	@BeforeClass
	public static void iniciar() throws Exception
	{
		Apoio.iniciar();
	}

	static void preencher(Object tela, String tipoPlano, Perfil pessoa) throws Exception
	{
		PlanoConta exemplo = new PlanoConta();
		exemplo.setTipo(tipoPlano);
		Apoio.valor(tela, "tfDescricao", "Conta " + tipoPlano);
		Apoio.valor(tela, "lovPlanoConta", Apoio.om().findByPrimaryKey(exemplo, null));
		Apoio.valor(tela, "lovFornecedor", pessoa);
		Apoio.valor(tela, "tfValor", 200.0);
		Apoio.valor(tela, "tfDataVencimento", Date.valueOf("2028-01-31"));
		Apoio.valor(tela, "tfNrParcelas", 3);
	}

	static String centro(Object tela, String campo) throws Exception
	{
		return ((Lov<?>) Apoio.campo(tela, campo)).getTfDescricao().getValue();
	}

	@Test
	public void contaAPagarComCentroPadraoParcelasERateio() throws Exception
	{
		FrameCadastroContaPagar2 fc = Apoio.abrir(new FrameCadastroContaPagar2(null, false));
		assertEquals("Geral", centro(fc, "tfCentroCusto"));
		// The total value and the cost-center split panel must stay hidden on this screen.
		assertFalse(((Component) Apoio.campo(fc, "tfValorTotal")).isVisible() || ((Component) Apoio.campo(fc, "panelCentrosCusto")).isVisible());
		Object geral = ((Lov<?>) Apoio.campo(fc, "tfCentroCusto")).getObject();
		// With the center cleared, its message comes before the description message; once it is
		// restored, the missing description is reported next.
		Apoio.valor(fc, "tfCentroCusto", null);
		Apoio.clicar(fc, "Salvar");
		assertEquals("Informe o centro de custo", Apoio.mensagem());
		Apoio.valor(fc, "tfCentroCusto", geral);
		Apoio.clicar(fc, "Salvar");
		assertEquals("Informe a descrição", Apoio.mensagem());
		Perfil fornecedor = Apoio.perfil("Fornecedor", "ATIVO");
		preencher(fc, PlanoConta.DESPESA, fornecedor);
		Apoio.clicar(fc, "Salvar");
		assertEquals("3 parcela(s) salva(s).", Apoio.mensagem());
		String sql = "from tb_transacao t join tb_transacao_centro_custo r on r.id_transacao = t.id_transacao where t.id_pagador = ? and t.tipo = 'CONTA_PAGAR' and r.percentual = 100 and t.valor = 200 ";
		// Each installment keeps the full 200 and a single 100% cost-center row; from a due day of
		// 31, February of this leap year falls on its 29th.
		for (String vencimento : new String[] { "2028-01-31", "2028-02-29", "2028-03-31" })
		{
			assertEquals(1, Apoio.contar(sql + "and t.status = 'ATIVO' and t.data_vencimento = ?", fornecedor.getIdPerfil(), vencimento));
		}
		// Waits for the form to reset, after which the default center Geral must be back.
		Thread.sleep(300);
		assertEquals("Geral", centro(fc, "tfCentroCusto"));
		preencher(fc, PlanoConta.DESPESA, fornecedor);
		Apoio.clicar(fc, "Salvar e Pagar");
		// This call only dismisses the message; the count then takes paid rows, and only this
		// second batch was paid.
		Apoio.mensagem();
		assertEquals(3, Apoio.contar(sql + "and t.status = 'PAGO' and t.valor_recebido = 200", fornecedor.getIdPerfil()));
	}

	@Test
	public void contaAReceberViraBoletoDaRemessa() throws Exception
	{
		FrameCadastroContaReceberTruck fc = Apoio.abrir(new FrameCadastroContaReceberTruck(null, false));
		assertEquals("Geral", centro(fc, "lovCentroCusto"));
		// The physical-unit label and lookup are hidden on the truck receivable screen.
		assertFalse(((Component) Apoio.campo(fc, "lbUnidadeFisica")).isVisible() || ((Component) Apoio.campo(fc, "lovUnidadeFisica")).isVisible());
		Perfil pagador = Apoio.perfil("Pagador", "ATIVO");
		preencher(fc, PlanoConta.RECEITA, pagador);
		Apoio.clicar(fc, "Salvar");
		assertEquals("3 parcela(s) salva(s).", Apoio.mensagem());
		Thread.sleep(300);
		assertEquals("Geral", centro(fc, "lovCentroCusto"));

		FrameCadastroRemessaBoleto fr = Apoio.abrir(new FrameCadastroRemessaBoleto(null, false));
		// Uses whichever receipt method is found; the three new receivables must be listed as
		// boletos for this payer.
		Apoio.valor(fr, "tfMetodoRecebimento", Apoio.om().findByPrimaryKey(new MetodoRecebimento(), null));
		TableBase boletos = Apoio.campo(fr, "table");
		assertEquals(3, boletos.getDados().stream().filter(b -> ((BoletoRemessa) b).getIdPagador().equals(pagador.getIdPerfil())).count());
	}
}
