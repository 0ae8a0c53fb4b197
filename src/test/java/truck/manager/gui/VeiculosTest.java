/*
 * Drives the vehicle and owner screens through their components and checks what they show, the
 * messages they raise and what reaches the database. Fields are set by component name, buttons are
 * clicked inside Apoio.edt, and dialogs the screens open are found by class through Apoio.janela.
 * placas reads the plates shown in a table after a short wait. In the first test each step needs
 * the one before it: the owner must be saved before the vehicle tabs are enabled, and a row must
 * be selected before editing or removal.
 */
package truck.manager.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import apoio.Apoio;

import base.gui.cadastros.perfil.FrameCadastroPerfil;
import base.gui.components.lov.PerfilLov;
import base.persistencia.tables.perfil.Perfil;

import financeiro.gui.cadastros.FrameCadastroFinanceiroPagador;

import java.awt.Color;
import java.awt.Window;
import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;

import jdaap.gui.FrameConfig;
import jdaap.gui.components.IComponente;
import jdaap.gui.components.table.TableBase;
import jdaap.gui.consulta.IResultConsulta;

import org.junit.BeforeClass;
import org.junit.Test;

import swa.persistency.beans.Base;

import truck.manager.gui.cadastro.FrameCadastroNovoVeiculo;
import truck.manager.gui.cadastro.FrameCadastroVeiculo;
import truck.manager.gui.consulta.FrameConsultaProprietario;
import truck.manager.gui.consulta.FrameConsultaVeiculoProprietario;
import truck.manager.gui.pesquisa.FramePesquisaVeiculo;
import truck.manager.persistencia.tables.Veiculo;

public class VeiculosTest
{
	@BeforeClass
	public static void iniciar() throws Exception
	{
		// Runs once before any test in the class.
		Apoio.iniciar();
	}

	static List<String> placas(TableBase tabela) throws Exception
	{
		// Waits 300 ms so the table can refresh before it is read; every row is cast to Veiculo.
		Thread.sleep(300);
		List<String> placas = new ArrayList<String>();
		for (Object v : tabela.getDados())
		{
			placas.add(((Veiculo) v).getPlaca());
		}
		return placas;
	}

	@Test
	public void proprietarioComVeiculosCriadosEditadosERemovidos() throws Exception
	{
		FrameCadastroVeiculo fc = Apoio.abrir(new FrameCadastroVeiculo(null, false));
		JTabbedPane abas = Apoio.campo(fc, "jTabbedPane1");
		// The owner screen has exactly these three tabs, in this order.
		assertEquals("Dados|Veículos|Observações", abas.getTitleAt(0) + "|" + abas.getTitleAt(1) + "|" + abas.getTitleAt(2));
		Apoio.valor(fc, "tfNome", "Proprietário " + System.nanoTime());
		Apoio.valor(fc, "tfCpf", "111.222.333-44");
		Apoio.valor(fc, "tfLogradouro", "Rua A");
		Apoio.valor(fc, "tfNumero", "10");
		Apoio.edt(() -> Apoio.botao(fc, "Salvar").doClick());
		Perfil dono = Apoio.campo(fc, "perfil");
		// Saving gives the profile an id and enables the Veículos and Observações tabs.
		assertTrue(dono.getIdPerfil() != null && abas.isEnabledAt(1) && abas.isEnabledAt(2));

		Apoio.clicar(fc, "Novo Veículo");
		FrameCadastroNovoVeiculo nv = Apoio.janela(FrameCadastroNovoVeiculo.class, w -> true);
		// The new vehicle dialog is filled from the saved owner; the address joins street and
		// number and ends in three spaces.
		assertEquals(dono.getNome() + "|111.222.333-44|Rua A 10   ", ((IComponente) Apoio.campo(nv, "tfNomeProprietario")).getValue() + "|"
				+ ((IComponente) Apoio.campo(nv, "tfCpfCnpj")).getValue() + "|" + ((IComponente) Apoio.campo(nv, "tfEnderecoProprietario")).getValue());
		Apoio.clicar(nv, "Salvar");
		// Saving with nothing filled stops first at the renavam check.
		assertEquals("Informe o renavam", Apoio.mensagem());
		for (String[] c : new String[][] { { "tfRenavam", "123" }, { "tfPlaca", "abc1d23" }, { "tfChassi", "9BW" }, { "tfModeloVeiculo", "Scania" }, { "tfCorPredominante", "Azul" } })
		{
			Apoio.valor(nv, c[0], c[1]);
		}
		Apoio.valor(nv, "tfAnoFabricacao", 2010);
		Apoio.valor(nv, "tfAnoModelo", 2011);
		Apoio.valor(nv, "tfNumeroEixos", 3);
		Apoio.valor(nv, "tfAlienado", 1);
		Apoio.clicar(nv, "Salvar");
		// Marking the vehicle as alienado makes the creditor name required.
		assertEquals("Informe para quem o veiculo está alienado", Apoio.mensagem());
		Apoio.valor(nv, "tfAlienadoNome", "Banco");
		Apoio.edt(() -> Apoio.botao(nv, "Salvar").doClick());
		TableBase tabela = Apoio.campo(fc, "tableVeiculos");
		// The plate typed as "abc1d23" is shown in upper case.
		assertEquals("[ABC1D23]", placas(tabela).toString());

		Apoio.edt(() -> tabela.setRowSelectionInterval(0, 0));
		Apoio.clicar(fc, "Editar Veículo");
		FrameCadastroNovoVeiculo edicao = Apoio.janela(FrameCadastroNovoVeiculo.class, w -> true);
		Apoio.valor(edicao, "tfStatus", "INATIVO");
		Apoio.edt(() -> Apoio.botao(edicao, "Salvar").doClick());
		// After the vehicle is made INATIVO the table no longer lists it; clicking "Somente
		// veículos ativos" below brings it back.
		assertEquals("[]", placas(tabela).toString());
		Apoio.edt(() -> Apoio.botao(fc, "Somente veículos ativos").doClick());
		assertEquals("[ABC1D23]", placas(tabela).toString());

		Apoio.edt(() -> tabela.setRowSelectionInterval(0, 0));
		Apoio.clicar(fc, "Remover Veículo");
		// Removal waits for confirmation, answered here with "Sim".
		Apoio.mensagem("Sim");
		assertEquals("[]", placas(tabela).toString());
		// The vehicle row is gone from the database, not only from the table.
		assertEquals(0, Apoio.contar("from tb_veiculo where id_perfil = ?", dono.getIdPerfil()));
	}

	@Test
	public void pessoaJuridicaPreencheNomeImpressaoECnpjEHabilitaSuaAba() throws Exception
	{
		Perfil empresa = new Perfil();
		empresa.setTipoPessoa("JURIDICA");
		empresa.setNome("Razão");
		empresa.setNomeImpressao("Fantasia");
		empresa.setCnpj("12.345.678/0001-99");
		FrameCadastroNovoVeiculo nv = new FrameCadastroNovoVeiculo(null, false, empresa);
		// For a JURIDICA profile the dialog shows the print name instead of the registered name,
		// and the CNPJ.
		assertEquals("Fantasia", ((IComponente) Apoio.campo(nv, "tfNomeProprietario")).getValue());
		assertEquals("12.345.678/0001-99", ((IComponente) Apoio.campo(nv, "tfCpfCnpj")).getValue());
		// With no address fields filled the address is just four spaces.
		assertEquals("    ", ((IComponente) Apoio.campo(nv, "tfEnderecoProprietario")).getValue());

		FrameCadastroPerfil fp = new FrameCadastroPerfil(null, false);
		fp.setObjeto(empresa);
		JTabbedPane abas = Apoio.campo(fp, "jTabbedPane1");
		// For a JURIDICA profile the owner screen disables tab 1 and enables tab 2.
		assertFalse(abas.isEnabledAt(1));
		assertTrue(abas.isEnabledAt(2));
	}

	@Test
	public void pesquisaFiltraColoreAbreTelasEAlteraValor() throws Exception
	{
		Perfil dono = Apoio.perfil("Pesquisado", "ATIVO");
		Veiculo v1 = Apoio.veiculo(dono, "PES0001", 100.0, "ATIVO");
		v1.setAnoModelo(2010);
		// Insurance expired yesterday and inspection falls in five days, so PES0001 passes the
		// expired-insurance and inspection-start filters.
		v1.setDataVigenciaSeguro(Date.valueOf(LocalDate.now().minusDays(1)));
		v1.setDataVistoria(Date.valueOf(LocalDate.now().plusDays(5)));
		Apoio.om().update(v1, null);
		// PES0002 is INATIVO, CAMINHAO and from 2020, so each filter below separates the two
		// vehicles.
		Veiculo v2 = Apoio.veiculo(dono, "PES0002", 100.0, "INATIVO");
		v2.setTipo(Veiculo.CAMINHAO);
		v2.setAnoModelo(2020);
		Apoio.om().update(v2, null);

		FramePesquisaVeiculo fp = Apoio.abrir(new FramePesquisaVeiculo(null, false));
		TableBase tabela = Apoio.campo(fp, "table");
		PerfilLov lov = Apoio.campo(fp, "tfProprietario");
		// The owner lookup stays set, limiting every search to these two vehicles.
		Apoio.edt(() -> lov.setObject(dono));
		// Each row holds a field, its value and the expected plates; a null third column only
		// resets the field. Filters accumulate, so each one is cleared before the next is tried.
		String[][] filtros = { { "tfSituacaoVeiculo", "ATIVO", "[PES0001]" }, { "tfSituacaoVeiculo", "", "[PES0001, PES0002]" }, { "tfTipo", "CAMINHAO", "[PES0002]" },
				{ "tfTipo", "", null }, { "tfAnoModeloInicio", "2015", "[PES0002]" }, { "tfAnoModeloInicio", null, null }, { "tfAnoModeloFim", "2015", "[PES0001]" },
				{ "tfAnoModeloFim", null, null }, { "tfDataVectoSeguroFim", LocalDate.now().toString(), "[PES0001]" }, { "tfDataVectoSeguroFim", null, null },
				{ "tfDataVistoriaInicio", LocalDate.now().toString(), "[PES0001]" }, { "tfDataVistoriaInicio", null, null }, { "tfSearch", "PES0002", "[PES0002]" } };
		for (String[] filtro : filtros)
		{
			// A null value clears the field; values with "-" become java.sql.Date, and all others,
			// year numbers included, stay strings.
			Apoio.valor(fp, filtro[0], filtro[1] != null && filtro[1].contains("-") ? Date.valueOf(filtro[1]) : filtro[1]);
			if (filtro[2] != null)
			{
				Apoio.edt(() -> fp.pesquisar());
				assertEquals(filtro[0], filtro[2], placas(tabela).toString());
			}
		}
		Apoio.valor(fp, "tfSearch", "PES000");
		Apoio.edt(() -> fp.pesquisar());
		// Column 8 of the first row is painted (128, 255, 128) and of the second row (255, 192,
		// 128).
		assertEquals(new Color(128, 255, 128), tabela.prepareRenderer(tabela.getCellRenderer(0, 8), 0, 8).getBackground());
		assertEquals(new Color(255, 192, 128), tabela.prepareRenderer(tabela.getCellRenderer(1, 8), 1, 8).getBackground());

		Apoio.clicar(fp, "Alterar Valor");
		// With no row selected, each action shows its own message.
		assertEquals("Nenhum veículo selecionado", Apoio.mensagem());
		Apoio.clicar(fp, "Dados do Veículo");
		assertEquals("Selecione um veículo", Apoio.mensagem());
		Apoio.edt(() -> tabela.setRowSelectionInterval(0, 0));
		Apoio.clicar(fp, "Alterar Valor");
		Apoio.digitar("250");
		// Waits 500 ms after typing the new value before reading the database.
		Thread.sleep(500);
		assertEquals(250, ((Number) Apoio.escalar("select valor_mensalidade from tb_veiculo where id_veiculo = ?", v1.getIdVeiculo())).intValue());
		// The row is selected again before each action that needs a selection.
		Apoio.edt(() -> tabela.setRowSelectionInterval(0, 0));
		Apoio.clicar(fp, "Dados do Veículo");
		FrameCadastroNovoVeiculo dados = Apoio.janela(FrameCadastroNovoVeiculo.class, w -> true);
		Apoio.edt(() -> dados.dispose());
		Apoio.edt(() -> tabela.setRowSelectionInterval(0, 0));
		Apoio.clicar(fp, "Dados do Proprietário");
		// Owner data opens the owner screen loaded with this vehicle's owner.
		assertEquals(dono.getIdPerfil(), ((Perfil) Apoio.campo(Apoio.janela(FrameCadastroVeiculo.class, w -> true), "perfil")).getIdPerfil());
		Apoio.clicar(fp, "Visualizar Financeiro");
		Apoio.janela(FrameCadastroFinanceiroPagador.class, w -> true);

		Apoio.edt(() -> Apoio.botao(fp, "Seg. Vencidos").doClick());
		assertTrue(placas(tabela).contains("PES0001") && !placas(tabela).contains("PES0002"));
		Apoio.edt(() -> Apoio.botao(fp, "Seg. a Vencer (40 dias)").doClick());
		// The 40-day button leaves out PES0001, whose insurance already expired yesterday.
		assertFalse(placas(tabela).contains("PES0001"));
	}

	@Test
	public void consultasDeProprietariosEVeiculosDoProprietario() throws Exception
	{
		Perfil comVeiculo = Apoio.perfil("Consultado", "ATIVO");
		Apoio.veiculo(comVeiculo, "CON0001", 10.0, "ATIVO");
		Apoio.veiculo(comVeiculo, "CON0002", 10.0, "ATIVO");
		Perfil semVeiculo = Apoio.perfil("Consultado", "ATIVO");
		List<Object> escolhidos = new ArrayList<Object>();
		// The callback adds every profile chosen with Selecionar to this list.
		FrameConsultaProprietario fc = new FrameConsultaProprietario(null, false, (IResultConsulta<ArrayList<Base>>) escolhidos::addAll);
		fc.setMultipleSelection(true);
		Apoio.abrir(fc);
		Apoio.valor(fc, "tfSearch", comVeiculo.getNome());
		Apoio.edt(() -> fc.pesquisar());
		Apoio.valor(fc, "tfSearch", semVeiculo.getNome());
		TableBase tabela = Apoio.campo(fc, "table");
		// This count still reflects the previous search, made with the owner that has vehicles;
		// the field change has not been searched yet.
		assertEquals(1, tabela.getDados().size());
		Apoio.edt(() -> fc.pesquisar());
		// The owner without vehicles gives no rows, so the lookup lists only owners that have
		// vehicles.
		assertEquals(0, tabela.getDados().size());
		Apoio.valor(fc, "tfSearch", "Consultado");
		Apoio.edt(() -> fc.pesquisar());
		Apoio.edt(() -> tabela.selectAll());
		Apoio.edt(() -> Apoio.botao(fc, "Selecionar").doClick());
		// At least one owner was chosen, and none of them is the owner without vehicles.
		assertTrue(escolhidos.size() >= 1 && escolhidos.stream().noneMatch(p -> ((Perfil) p).getIdPerfil().equals(semVeiculo.getIdPerfil())));

		FrameConsultaVeiculoProprietario fv = new FrameConsultaVeiculoProprietario(null, false, comVeiculo);
		// When opened for one owner, the lookup hides its search field and lists that owner's two
		// vehicles.
		assertFalse(fv.getTfSearch().isVisible());
		assertEquals(2, ((TableBase) Apoio.campo(fv, "table")).getDados().size());
	}
}
