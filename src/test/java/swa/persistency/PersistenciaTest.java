/*
 * Integration tests against a running server and database. The class setup starts the Truck server
 * and the session through Apoio, and each test then works through the remote ObjectManager or
 * through direct SQL. The tests cover the RMI registry binding, the argument-file start of the
 * Director server, log filtering and the blacklist, the default vehicle query with its lookups,
 * select text by example, and key generation from the sequence. Tests that start extra servers on
 * other ports set rmi.port back to Apoio's port afterwards.
 */
package swa.persistency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import apoio.Apoio;

import base.persistencia.tables.perfil.Perfil;
import base.persistencia.tables.permissoes.Usuario;
import base.persistencia.tables.reports.ReportsUsuario;
import base.persistencia.tables.rest.RestLog;
import base.security.Session;

import director.persistencia.tables.basicos.servidor.ClienteServidorAgendaAtualizacao;

import financeiro.persistencia.tables.CentroCusto;

import i9plus.I9PlusServerMain;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;

import jdaap.gui.util.ScannerClass;

import org.junit.BeforeClass;
import org.junit.Test;

import swa.persistency.engine.Select;
import swa.persistency.log.LogController;

import truck.manager.persistencia.tables.Veiculo;

public class PersistenciaTest
{
	@BeforeClass
	public static void iniciar() throws Exception
	{
		Apoio.iniciar();
	}

	@Test
	public void servidorTruckRespondePeloRegistro() throws Exception
	{
		// The registry on Apoio's port must list ObjectManager by that name.
		assertTrue(Arrays.asList(LocateRegistry.getRegistry(Integer.parseInt(Apoio.PORTA)).list()).contains("ObjectManager"));
		assertTrue(ScannerClass.getInstance().scan().contains("base.gui.actions.LogoffAction"));
		Usuario exemplo = new Usuario();
		exemplo.setLogin("admin");
		// A null user is accepted for queries.
		ArrayList<Usuario> usuarios = Apoio.om().findByOthersFields(exemplo, null);
		assertEquals("Administrador", usuarios.get(0).getNome());
		// An empty example has no conditions, so this reads the first cost centre.
		ArrayList<CentroCusto> centros = Apoio.om().findByOthersFields(new CentroCusto(), null);
		assertEquals("Geral", centros.get(0).getDescricao());
	}

	@Test
	public void appMainLeArgumentosDoArquivoESobeOServidorDirector() throws Exception
	{
		File arquivo = new File(base.ServerMain.ARQUIVO_ARGUMENTOS);
		// No argument file may exist before this test writes one.
		assertEquals(0, base.ServerMain.findArgumentsFromFile().length);
		// The blank line and the spaces around the second argument check that blank lines are
		// dropped and arguments are trimmed, as the next assertion shows.
		Files.write(arquivo.toPath(), Arrays.asList("-Drmi.port=1197", "", " -Dteste.arquivo=sim "));
		try
		{
			String[] args = base.ServerMain.findArgumentsFromFile();
			assertEquals(Arrays.asList("-Drmi.port=1197", "-Dteste.arquivo=sim"), Arrays.asList(args));
			base.ClientMain.setPropriedades(args);
			director.ServerMain.main(args);
			assertEquals("sim", System.getProperty("teste.arquivo"));
			assertTrue(Arrays.asList(LocateRegistry.getRegistry(1197).list()).contains("ObjectManager"));
		}
		finally
		{
			// Removes the file and restores rmi.port even when an assertion fails.
			arquivo.delete();
			System.setProperty("rmi.port", Apoio.PORTA);
		}
	}

	@Test
	public void i9PlusServerMainAplicaFiltrosEListaNegraDoLog() throws Exception
	{
		I9PlusServerMain.main(new String[] { "-Drmi.port=1198" });
		System.setProperty("rmi.port", Apoio.PORTA);
		// Counted before the save, so exactly one new log row, the INSERT below, is expected in
		// the end.
		long antes = Apoio.contar("from tb_log");
		CentroCusto cc = new CentroCusto();
		cc.setIdCliente(9);
		cc = Apoio.salvar(cc);
		assertEquals(1, Apoio.contar("from tb_log where tabela = 'tb_centro_custo' and id_registro = ? and operacao = 'INSERT'", cc.getIdCentroCusto()));

		PrintStream saida = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		// Captures the console to see which registrar calls print a LOG line.
		System.setOut(new PrintStream(console));
		try (Connection con = DataModulo.getConnection())
		{
			LogController.getInstance().registrar(con, "INSERT", new ReportsUsuario(), Session.getUsuario());
			LogController.getInstance().registrar(con, "INSERT", new ClienteServidorAgendaAtualizacao(), Session.getUsuario());
			// The first two beans' tables are expected to be filtered entirely, while RestLog is
			// expected to print its line but write no row, as the blacklist does.
			LogController.getInstance().registrar(con, "INSERT", new RestLog(), Session.getUsuario());
		}
		finally
		{
			System.setOut(saida);
		}
		assertFalse(console.toString().contains("tb_reports_usuario"));
		assertFalse(console.toString().contains("tb_cliente_servidor_agenda_atualizacao"));
		assertTrue(console.toString().contains("tb_rest_log"));
		// The total grows by one: the cost-centre insert writes a row, and the three registrar
		// calls write none.
		assertEquals(antes + 1, Apoio.contar("from tb_log"));
	}

	@Test
	public void consultaPadraoDeVeiculoTrazProprietarioCidadeUfEAlienado() throws Exception
	{
		Perfil dono = Apoio.perfil("Dono", "ATIVO");
		Veiculo alienado = Apoio.veiculo(dono, "AAA1111", 100.0, "ATIVO");
		alienado.setAlienado(1);
		// alienado is set through an update, so the SIM lookup reflects the stored row.
		Apoio.om().update(alienado, Session.getUsuario());
		Apoio.veiculo(dono, "BBB2222", 50.0, "ATIVO");

		Veiculo exemplo = new Veiculo();
		exemplo.setIdPerfil(dono.getIdPerfil());
		// Only idPerfil is set and the rows are ordered by v.placa, so AAA1111, the alienado
		// vehicle, comes first.
		ArrayList<Veiculo> veiculos = Apoio.om().findByOthersFields(exemplo, null, null, "v.placa", null);
		assertEquals(2, veiculos.size());
		assertEquals(dono.getNome(), veiculos.get(0).get_nome());
		// The owner's name, city and state come through lookups of the default query, not through
		// Veiculo's own fields.
		assertEquals("Curitiba", veiculos.get(0).get_cidade());
		assertEquals("PR", veiculos.get(0).get_uf());
		assertEquals("SIM", veiculos.get(0).get_veiculoAlienado());
		assertEquals("NÃO", veiculos.get(1).get_veiculoAlienado());
	}

	@Test
	public void selectPorExemploComLookupsExclusoesEParametros() throws Exception
	{
		// An empty bean adds no conditions, so the text ends with the default where clause, and
		// the excluded id_org column is absent.
		String sql = new Veiculo().toSelect();
		assertTrue(sql.contains("if(v.alienado = 1, 'SIM', 'NÃO')  as _veiculoAlienado"));
		assertTrue(sql.contains("est.sigla as _uf"));
		assertFalse(sql.contains("id_org"));
		assertTrue(sql.endsWith("where  v.id_perfil = p.id_perfil "));

		Perfil exemplo = new Perfil();
		exemplo.setNome("D'Ávila");
		// In literal form the quote is doubled: D'Ávila is written as 'D''Ávila'.
		assertTrue(exemplo.toSelect().endsWith(" and p.nome = 'D''Ávila'"));
		ArrayList<Object> parametros = new ArrayList<Object>();
		assertTrue(Select.getSelect(exemplo, parametros).endsWith(" and p.nome = ?"));
		// In parameter form the text holds a ? and the list holds the raw value with its quote
		// intact.
		assertEquals(Arrays.asList((Object) "D'Ávila"), parametros);

		Perfil dono = Apoio.perfil("D'Ávila", "ATIVO");
		exemplo.setNome(dono.getNome());
		// The unique name that perfil adds makes the query by name return exactly this profile.
		assertEquals(dono.getIdPerfil(), ((Perfil) Apoio.om().findByPrimaryKey(exemplo, null)).getIdPerfil());
	}

	@Test
	public void chavesVemDaSequenciaDoGerador() throws Exception
	{
		CentroCusto primeiro = new CentroCusto();
		primeiro.setIdCliente(9);
		CentroCusto segundo = new CentroCusto();
		segundo.setIdCliente(9);
		primeiro = Apoio.salvar(primeiro);
		segundo = Apoio.salvar(segundo);
		// Consecutive saves take consecutive sequence values, as long as nothing else draws from
		// the sequence in between.
		assertEquals(primeiro.getIdCentroCusto() + 1, (int) segundo.getIdCentroCusto());
		// The next value drawn is one past the second key, which shows that the inserts took their
		// keys from this sequence.
		assertEquals(segundo.getIdCentroCusto() + 1, ((Number) Apoio.escalar("select nextval(gen_tb_centro_custo)")).intValue());
	}
}
