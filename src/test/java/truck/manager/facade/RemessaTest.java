/*
 * Builds bank remittance files for monthly boletos and checks the file lines, the sequence counter
 * and the marks left on the transactions. The files are built first through the
 * RemessaTruckManager facade, then through the Truck screen and the base remittance screen. The
 * helpers create a uniquely described receipt method, an owner with a CPF and one 120.0 vehicle,
 * and that owner's boletos tied to the method. The files checked have a header, two boleto lines
 * and a trailer. Validation failures must raise GenericException or show a screen message instead.
 */
package truck.manager.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import apoio.Apoio;

import base.manager.local.ManagerFacades;
import base.persistencia.tables.perfil.Perfil;
import base.security.Session;

import financeiro.gui.cadastros.FrameCadastroRemessaBoleto;
import financeiro.persistencia.tables.BoletoRemessa;
import financeiro.persistencia.tables.MetodoRecebimento;
import financeiro.persistencia.tables.TransacaoCentroCusto;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jdaap.gui.components.checkbox.Check;
import jdaap.gui.components.table.TableBase;
import jdaap.gui.components.text.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

import swa.persistency.exceptions.GenericException;

import truck.manager.gui.cadastro.FrameCadastroRemessaTruck;

public class RemessaTest
{
	private static RemessaTruckManager rm;

	@BeforeClass
	public static void iniciar() throws Exception
	{
		Apoio.iniciar();
		rm = ManagerFacades.getInstance().getFacade(RemessaTruckManager.class);
	}

	/**
	 * The nanoTime suffix keeps descriptions distinct; classe may be null or an unknown name so
	 * that validation can be tested.
	 */
	static MetodoRecebimento metodo(String classe, Integer integrado) throws Exception
	{
		MetodoRecebimento mr = new MetodoRecebimento();
		mr.setDescricao("Método " + System.nanoTime());
		mr.setClassArquivoRemessa(classe);
		mr.setIntegradoNexxera(integrado);
		return Apoio.om().findByOnlyPrimaryKey(Apoio.salvar(mr), null);
	}

	static ArrayList<BoletoRemessa> boletos(Perfil dono, MetodoRecebimento mr) throws Exception
	{
		// The tests rely on this giving two boletos per owner, which become the two detail lines
		// of each file.
		Apoio.mensalidades(dono, 10, 3, 2);
		BoletoRemessa exemplo = new BoletoRemessa();
		exemplo.setIdPagador(dono.getIdPerfil());
		ArrayList<BoletoRemessa> boletos = Apoio.om().findByOthersFields(exemplo, null);
		// Each boleto is tied to the method in memory before it is passed on.
		boletos.forEach(b -> b.setIdMetodoRecebimento(mr.getIdMetodoRecebimento()));
		return boletos;
	}

	static Perfil dono(String cpf) throws Exception
	{
		Perfil dono = Apoio.perfil("Remessa", "ATIVO");
		// An empty CPF makes the facade return null and the screen refuse the file.
		dono.setCpf(cpf);
		Apoio.om().update(dono, null);
		Apoio.veiculo(dono, "REM0001", 120.0, "ATIVO");
		return dono;
	}

	@Test
	public void remessaPeloRegistroGravaMarcaAvancaEValida() throws Exception
	{
		MetodoRecebimento mr = metodo("financeiro.boleto.remessa.ArquivoRemessaPadrao", 0);
		ArrayList<BoletoRemessa> boletos = boletos(dono("111"), mr);
		// The bytes of the returned file are split into lines: a header, one line per boleto and a
		// trailer.
		List<String> linhas = new String(rm.gerarRemessaBancaria(mr, boletos, false, true, Session.getUsuario()).getContent()).lines().toList();
		assertEquals(4, linhas.size());
		// Example: transaction id 42 gives 1000000004201111 followed by a space, that is 1, the id
		// padded to ten digits, then 01 and the CPF 111.
		assertTrue(linhas.get(1).startsWith(String.format("1%010d01111 ", boletos.get(0).getIdTransacao())));
		// The value 120.0 appears as 12000 cents, padded to 13 digits and followed by the fine
		// text.
		assertTrue(linhas.get(1).contains("0000000012000Após o vencimento cobrar Multa de R$ 2"));
		// The trailer is compared whole; its tail 24000 is the two boletos of 120.00 added
		// together.
		assertEquals("9000002000000000024000", linhas.get(3));
		// The first file of a new method sets its sequence to 1 and marks both transactions with
		// REM000001.REM and today's date.
		assertEquals("1", Apoio.om().findByOnlyPrimaryKey(mr, null).get_sequencialRemessa());
		assertEquals(2, Apoio.contar("from tb_transacao where id_pagador = ? and arquivo_remessa = 'REM000001.REM' and data_remessa = curdate()", boletos.get(0).getIdPagador()));

		MetodoRecebimento integrado = metodo("financeiro.boleto.remessa.ArquivoRemessaPadrao", 1);
		boletos = boletos(dono("222"), integrado);
		// An integrated method (flag 1) must also mark both transactions with the method and a
		// remittance date.
		rm.gerarRemessaBancaria(integrado, boletos, false, false, Session.getUsuario());
		assertEquals(2, Apoio.contar("from tb_transacao where id_pagador = ? and id_metodo_recebimento = ? and data_remessa is not null", boletos.get(0).getIdPagador(), integrado.getIdMetodoRecebimento()));

		assertNull(rm.gerarRemessaBancaria(mr, boletos(dono(""), mr), false, true, Session.getUsuario()));
		// Each pass gets an owner whose first boleto has a 50% split. The unknown class must be
		// reported by name, while the known class reaches the split check and reports that
		// instead.
		for (MetodoRecebimento errado : new MetodoRecebimento[] { metodo("nao.Existe", 0), mr })
		{
			ArrayList<BoletoRemessa> meia = boletos(dono("333"), mr);
			TransacaoCentroCusto exemplo = new TransacaoCentroCusto();
			exemplo.setIdTransacao(meia.get(0).getIdTransacao());
			TransacaoCentroCusto rateio = (TransacaoCentroCusto) Apoio.om().findByPrimaryKey(exemplo, null);
			rateio.setPercentual(50.0);
			Apoio.om().update(rateio, null);
			try
			{
				rm.gerarRemessaBancaria(errado, meia, false, false, Session.getUsuario());
				fail();
			}
			catch (GenericException e)
			{
				// The message is passed as the assertion text so that a mismatch shows it.
				assertTrue(e.getMessage(), e.getMessage().contains(errado == mr ? "rateio de 50.0%" : "nao.Existe"));
			}
		}
	}

	/**
	 * Leaves checked only the boletos of the payer.
	 */
	static void marcar(TableBase tabela, Perfil pagador) throws Exception
	{
		// Runs on the event thread. A payer with a null id, as new Perfil() has, matches no boleto
		// and so clears every mark.
		Apoio.edt(() -> tabela.getDados().forEach(b -> ((BoletoRemessa) b).setRemessa(((BoletoRemessa) b).getIdPagador().equals(pagador.getIdPerfil()))));
	}

	static List<String> gerar(FrameCadastroRemessaBoleto tela, boolean sucesso) throws Exception
	{
		File arquivo = File.createTempFile("remessa", ".txt");
		Apoio.clicar(tela, "Gerar Arquivo de Remessa");
		// Answers the save dialog that the click opens, using the temp file.
		Apoio.salvarComo(arquivo);
		if (sucesso)
		{
			assertTrue(Apoio.mensagem().startsWith("Arquivo de remessa gerado"));
		}
		// Gives the generation time to finish writing before the file is read.
		Thread.sleep(500);
		return Files.readAllLines(arquivo.toPath());
	}

	@Test
	public void telaDoTruckRecusaComMensagensEGeraOArquivo() throws Exception
	{
		String padrao = "financeiro.boleto.remessa.ArquivoRemessaPadrao";
		FrameCadastroRemessaTruck fr = Apoio.abrir(new FrameCadastroRemessaTruck(new javax.swing.JFrame(), false));
		Check alteracao = Apoio.campo(fr, "tfRemessaAlteracao");
		TableBase tabela = Apoio.campo(fr, "table");
		// The checks come in this order: no method, a method without a class, then the alteration
		// flag on a method without that setup, after which the flag is clicked off again.
		Apoio.clicar(fr, "Gerar Arquivo de Remessa");
		assertEquals("Selecione um Método de Recebimento.", Apoio.mensagem());
		Apoio.valor(fr, "tfMetodoRecebimento", metodo(null, 0));
		Apoio.clicar(fr, "Gerar Arquivo de Remessa");
		assertTrue(Apoio.mensagem().startsWith("Classe para geração do arquivo de remessa deve ser informada"));
		MetodoRecebimento mr = metodo(padrao, 0);
		Apoio.valor(fr, "tfMetodoRecebimento", mr);
		Apoio.edt(() -> alteracao.doClick());
		Apoio.clicar(fr, "Gerar Arquivo de Remessa");
		assertEquals("Este Método de Recebimento não possui a configuração para remessa de alteração.", Apoio.mensagem());
		Apoio.edt(() -> alteracao.doClick());
		Perfil semCpf = dono("");
		boletos(semCpf, mr);
		Perfil bom = dono("444");
		boletos(bom, mr);
		// Setting the method to null and back reloads the table, so the boletos just created
		// appear, all marked.
		Apoio.valor(fr, "tfMetodoRecebimento", null);
		Apoio.valor(fr, "tfMetodoRecebimento", mr);
		assertTrue(tabela.getDados().stream().allMatch(b -> ((BoletoRemessa) b).getRemessa()));
		marcar(tabela, new Perfil());
		Apoio.clicar(fr, "Gerar Arquivo de Remessa");
		assertEquals("Você deve selecionar pelo menos um boleto para gerar o Arquivo de Remessa!", Apoio.mensagem());
		marcar(tabela, semCpf);
		int linhas = tabela.getRowCount();
		Apoio.clicar(fr, "Gerar Arquivo de Remessa");
		assertTrue(Apoio.mensagem().contains("sem CPF/CNPJ"));
		Thread.sleep(300);
		// A refusal must not remove any rows.
		assertEquals(linhas, tabela.getRowCount());

		marcar(tabela, bom);
		assertEquals(4, gerar(fr, false).size());
		// A new method starts at sequence 1, and the two boletos sent leave the table.
		assertEquals("1", ((TextField) Apoio.campo(fr, "tfSequencialRemessa")).getText());
		assertEquals(linhas - 2, tabela.getRowCount());
	}

	@Test
	public void telaBaseDoI9plusGeraOMesmoArquivo() throws Exception
	{
		MetodoRecebimento mr = metodo("financeiro.boleto.remessa.ArquivoRemessaPadrao", 0);
		Perfil pagador = dono("555");
		boletos(pagador, mr);
		FrameCadastroRemessaBoleto fr = Apoio.abrir(new FrameCadastroRemessaBoleto(null, false));
		Apoio.valor(fr, "tfMetodoRecebimento", mr);
		marcar(Apoio.campo(fr, "table"), pagador);
		List<String> linhas = gerar(fr, true);
		// The base screen must write the same trailer as the facade did.
		assertEquals("9000002000000000024000", linhas.get(3));
		assertEquals(2, Apoio.contar("from tb_transacao where id_pagador = ? and arquivo_remessa is not null", pagador.getIdPerfil()));
	}
}
