/*
 * Tests three report screens by filling each report on the server and checking its printed texts.
 * The two transaction search screens are subclassed so that visualizaRelatorio only records the
 * report name and parameters in the static fields instead of showing anything. The other two
 * screens have those values read straight from getJasperReportName and getParametrosExtras.
 * textos() then generates that report through RelatorioManager and flattens every page into one
 * list of texts. The shared fields must be set before each textos() call.
 */
package truck.manager.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import apoio.Apoio;

import base.manager.local.ManagerFacades;
import base.manager.report.RelatorioManager;
import base.persistencia.tables.perfil.Perfil;
import base.security.Session;

import financeiro.gui.pesquisa.FramePesquisaTransacao;
import financeiro.gui.reports.financeiro.FrameReportsFinanceiroPadrao;
import financeiro.persistencia.tables.pesquisa.PesquisaTransacao;

import java.awt.Component;
import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JMenuItem;

import jdaap.gui.components.table.TableBase;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;

import org.junit.BeforeClass;
import org.junit.Test;

import truck.manager.gui.pesquisa.FramePesquisaTransacoesTruck;
import truck.manager.gui.reports.FrameReportsClientesProprietarios;
import truck.manager.gui.reports.FrameReportsRelacaoVeiculos;
import truck.manager.persistencia.tables.Veiculo;

public class RelatoriosTest
{
	/**
	 * Parameters and report name of the last report requested; shared by all tests, and each test
	 * overwrites them before calling textos().
	 */
	static Map<String, Object> parametros;
	static String relatorio;

	@BeforeClass
	public static void iniciar() throws Exception
	{
		// Runs once before any test in the class.
		Apoio.iniciar();
	}

	/**
	 * The texts of the report the screen asked for, filled on the server.
	 */
	static List<String> textos() throws Exception
	{
		List<String> textos = new ArrayList<String>();
		// The report is generated for the current session user, and pages are read in order, so
		// the list keeps report order.
		for (JRPrintPage pagina : ManagerFacades.getInstance().getFacade(RelatorioManager.class).gerarRelatorio(relatorio, parametros, Session.getUsuario()).getPages())
		{
			for (JRPrintElement e : pagina.getElements())
			{
				// Every element is cast to JRPrintText, so the reports checked here must hold only
				// text elements; any other element type throws ClassCastException.
				textos.add(((JRPrintText) e).getFullText());
			}
		}
		return textos;
	}

	/**
	 * Called from the overridden visualizaRelatorio, so clicking the screen's report button
	 * records the request instead of displaying it.
	 */
	static void capturar(Map<String, Object> par, String nome)
	{
		parametros = par;
		relatorio = nome;
	}

	@Test
	public void controleFinanceiroOrdenaEReportaAsLinhasListadas() throws Exception
	{
		// nanoTime makes the prefix unique, so a search on it returns exactly the two profiles
		// created below.
		String nome = "Ordem " + System.nanoTime();
		Perfil a = Apoio.perfil(nome + " A", "ATIVO"), b = Apoio.perfil(nome + " B", "ATIVO");
		Apoio.veiculo(a, "ORD0001", 300.0, "ATIVO");
		// A's vehicle is created with 300 and B's with 100; the value ordering below expects B
		// first.
		Apoio.veiculo(b, "ORD0002", 100.0, "ATIVO");
		Apoio.mensalidades(a, 1, 5, 1);
		Apoio.mensalidades(b, 1, 5, 1);
		// The same checks run against the truck subclass and the base search screen.
		for (FramePesquisaTransacao fp : new FramePesquisaTransacao[] { new FramePesquisaTransacoesTruck(null, false) {
			public void visualizaRelatorio(Component c, Map<String, Object> p, String n, boolean m) { capturar(p, n); } }, new FramePesquisaTransacao(null, false) {
			public void visualizaRelatorio(Component c, Map<String, Object> p, String n, boolean m) { capturar(p, n); } } })
		{
			Apoio.abrir(fp);
			Apoio.clicar(fp, "Relatório");
			// Asking for the report before any search only shows this message.
			assertEquals("Realize uma consulta primeiro.", Apoio.mensagem());
			Apoio.valor(fp, "tfSearch", nome);
			Apoio.edt(() -> fp.pesquisar());
			// Each pair is a sort menu item and the letter of the profile expected in the first
			// row.
			for (String[] ordem : new String[][] { { "miOrderNomeVencimento", "A" }, { "miOrderValorNome", "B" }, { "miOrderLiquidacaoNome", "A" } })
			{
				JMenuItem item = Apoio.campo(fp, ordem[0]);
				// Selecting the order, searching again and clicking the report run together, so
				// the captured report reflects the new order.
				Apoio.edt(() -> {
					item.setSelected(true);
					fp.pesquisar();
					Apoio.botao(fp, "Relatório").doClick();
				});
				TableBase tabela = Apoio.campo(fp, "table");
				assertEquals(2, tabela.getDados().size());
				assertTrue(((PesquisaTransacao) tabela.getDados().get(0)).get_nome().startsWith(nome + " " + ordem[1]));
				String textos = String.join("|", textos());
				assertTrue(textos.contains(nome + " A") && textos.contains(nome + " B"));
				// The report must list the rows in the table's order: A before B exactly when A is
				// expected first.
				assertEquals(ordem[1].equals("A"), textos.indexOf(nome + " A") < textos.indexOf(nome + " B"));
			}
		}
	}

	@Test
	public void relacaoDeVeiculosFiltraEResumeOsFiltros() throws Exception
	{
		Perfil dono = Apoio.perfil("Relacionado", "ATIVO");
		Veiculo vencido = Apoio.veiculo(dono, "REL0001", 1.0, "ATIVO");
		// Insurance expired three days ago.
		vencido.setDataVigenciaSeguro(Date.valueOf(LocalDate.now().minusDays(3)));
		Apoio.om().update(vencido, null);
		Veiculo emDia = Apoio.veiculo(dono, "REL0002", 1.0, "ATIVO");
		emDia.setTipo(Veiculo.CAMINHAO);
		// Insurance valid for thirty more days, so only this vehicle passes the start-date filter
		// below.
		emDia.setDataVigenciaSeguro(Date.valueOf(LocalDate.now().plusDays(30)));
		Apoio.om().update(emDia, null);
		FrameReportsRelacaoVeiculos fr = new FrameReportsRelacaoVeiculos(null, false);
		relatorio = fr.getJasperReportName();
		parametros = fr.getParametrosExtras();
		// With no filter set, the filter summary is empty.
		assertEquals("", parametros.get("P_PARAMETROS"));
		assertTrue(textos().containsAll(List.of("REL0001", "REL0002")));
		Apoio.valor(fr, "tfPerfil", dono);
		// Each row holds a field, its value, the expected plates joined by "|" and a text expected
		// in P_PARAMETROS; a null third column only resets the field without checking. Filters
		// accumulate, so the owner filter stays on throughout.
		String[][] filtros = { { null, null, "REL0001|REL0002", " Proprietário: " + dono.getNome() + " - " + dono.getIdPerfil() + " | " },
				{ "tfSeguroVencido", "1", "REL0001", "Somente veículos com Seguro Vencido" }, { "tfSeguroVencido", "0", null, null },
				{ "tfTipo", "CAMINHAO", "REL0002", "Tipo Veículo: CAMINHÃO | " }, { "tfTipo", "", null, null },
				{ "tfDataSeguroInicio", LocalDate.now().toString(), "REL0002", "Vigência Seguro de " + jdaap.gui.components.data.DateUtil.getDataDDMMYYYY(new java.util.Date()) + " | " } };
		for (String[] filtro : filtros)
		{
			if (filtro[0] != null)
			{
				// Values with "-" become java.sql.Date and single digits become Integer, so "1" is
				// set as 1 and "CAMINHAO" or "" stay strings.
				Apoio.valor(fr, filtro[0], filtro[1].contains("-") ? Date.valueOf(filtro[1]) : filtro[1].matches("\\d") ? Integer.valueOf(filtro[1]) : filtro[1]);
			}
			if (filtro[2] != null)
			{
				parametros = fr.getParametrosExtras();
				assertTrue(filtro[3], ((String) parametros.get("P_PARAMETROS")).contains(filtro[3]));
				// Only texts shaped like three letters and four digits are kept, so the list holds
				// just the plates in report order.
				List<String> placas = textos().stream().filter(t -> t != null && t.matches("[A-Z]{3}\\d{4}")).toList();
				// List equality checks order and count, not only presence.
				assertEquals(filtro[0], List.of(filtro[2].split("\\|")), placas);
			}
		}
	}

	@Test
	public void clientesProprietariosSoOsQueTemVeiculo() throws Exception
	{
		Perfil comVeiculo = Apoio.perfil("Cliente", "ATIVO");
		comVeiculo.setFone("3333-4444");
		Apoio.om().update(comVeiculo, null);
		Apoio.veiculo(comVeiculo, "CLI0001", 1.0, "ATIVO");
		Perfil semVeiculo = Apoio.perfil("Cliente", "ATIVO");
		FrameReportsFinanceiroPadrao fr = new FrameReportsClientesProprietarios(null, false);
		relatorio = fr.getJasperReportName();
		parametros = fr.getParametrosExtras();
		List<String> textos = textos();
		int i = textos.indexOf(comVeiculo.getNome());
		// The four texts right after the owner's name must match, the phone set above being
		// second; a missing name makes i -1 and the first four texts get compared.
		assertEquals(List.of("123.456.789-00", "3333-4444", "", "Curitiba - PR"), textos.subList(i + 1, i + 5));
		assertTrue(!textos.contains(semVeiculo.getNome()));
	}
}
