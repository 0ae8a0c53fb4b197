/*
 * Starts each client application through its main method and drives its Swing windows to check
 * login, titles, ribbon tabs, menus, the insurance alert, the argument file and the security keys.
 * Tests run in name order, and b_ relies on the login done in a_. The helpers find the principal
 * frame by its exact title, read the tab titles, and open a ribbon drop-down to count the items it
 * shows.
 */
package truck.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import apoio.Apoio;

import base.Application;
import base.gui.FrameLogin;
import base.gui.FrameSelectOrganizacao;
import base.gui.MenuController;
import base.gui.principal.office.FramePrincipalOffice;
import base.gui.principal.office.RibbonBar;
import base.gui.principal.office.RibbonButton;
import base.gui.security.SecurityRepositoryController;

import director.gui.security.SecurityRepositoryDirector;

import i9plus.I9plusClientMain;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.MenuSelectionManager;
import javax.swing.JTabbedPane;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import truck.manager.gui.cadastro.FrameCadastroVeiculo;
import truck.manager.gui.menu.principal.MenuOfficeTruckerManager;
import truck.manager.gui.security.SecurityRepositoryTruckManager;

/**
 * NAME_ASCENDING makes the a_ to g_ prefixes the run order, which b_ needs because its dialog
 * comes from the login done in a_.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ClienteTest
{
	@BeforeClass
	public static void iniciar() throws Exception
	{
		Apoio.iniciar();
	}

	/**
	 * The title must match exactly, version suffix included, so a title change breaks every test
	 * that looks the frame up.
	 */
	static FramePrincipalOffice principal(String titulo) throws Exception
	{
		return Apoio.janela(FramePrincipalOffice.class, f -> f.getTitle().equals(titulo));
	}

	static List<String> abas(JFrame frame)
	{
		JTabbedPane tabs = Apoio.todos(frame, JTabbedPane.class, t -> true).get(0);
		List<String> titulos = new ArrayList<String>();
		for (int i = 0; i < tabs.getTabCount(); i++)
		{
			titulos.add(tabs.getTitleAt(i));
		}
		return titulos;
	}

	/**
	 * Opens a drop-down ribbon and counts the items it shows.
	 */
	static int itensDoMenu(JFrame frame, String botao) throws Exception
	{
		// The label is matched as >label<, so it must fill a whole tag body: "Cadastros" finds
		// >Cadastros< but not >Outros Cadastros<.
		RibbonButton dropDown = Apoio.todos(frame, RibbonButton.class, b -> b.getText().contains(">" + botao + "<")).get(0);
		Apoio.edt(() -> {
			// The tab holding the button, three parents up from it, is selected before the click
			// so the drop-down opens from a showing button; both steps run on the event thread.
			Apoio.todos(frame, JTabbedPane.class, t -> true).get(0).setSelectedComponent(dropDown.getParent().getParent().getParent());
			dropDown.doClick();
		});
		// JMenu extends JMenuItem, so submenus are left out and only leaf entries count; isShowing
		// keeps items of closed menus out.
		int itens = Apoio.todos(frame, JMenuItem.class, i -> i.isShowing() && !(i instanceof JMenu)).size();
		// The popup must be closed here, or its items would still be showing and would be counted
		// again on the next call.
		Apoio.edt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
		return itens;
	}

	@Test
	public void a_truckClientMainEntraMostraMenusEAlertaESaiPeloLogoff() throws Exception
	{
		TruckClientMain.main(new String[] { "-Drmi.port=" + Apoio.PORTA });
		assertEquals(new Color(32, 59, 75), Application.getInstance().getLoginColor1());
		// A wrong password must bring the message and leave the login frame showing.
		Apoio.entrar("admin", "errada");
		assertEquals("Usuário ou senha inválidos.", Apoio.mensagem());
		assertTrue(Apoio.janela(JFrame.class, f -> f instanceof FrameLogin).isShowing());
		Apoio.entrar("admin", "admin");
		FramePrincipalOffice frame = principal("Sistema Financeiro 3.1.55_013");
		assertEquals(Arrays.asList("Controle", "Configurações e Cadastros", "Segurança", "Relatórios"), abas(frame));
		RibbonBar controle = Apoio.todos(frame, RibbonBar.class, b -> true).get(0);
		// Counts only the buttons inside the first RibbonBar found, not those of every tab.
		assertEquals(16, Apoio.todos(controle, RibbonButton.class, b -> true).size());
		assertEquals(4, itensDoMenu(frame, "Cadastros"));
		assertEquals(3, itensDoMenu(frame, "Locais"));
		// The first entry of the first bar menu is itself a submenu, hence the cast; index 3 is
		// its fourth item.
		JMenu financeiro = (JMenu) frame.getJMenuBar().getMenu(0).getMenuComponent(0);
		assertEquals("Financeiro", financeiro.getText());
		assertEquals("F04 - Despesas Departamento Pessoal/Setor", ((JMenuItem) financeiro.getMenuComponent(3)).getText());
		// The alert thread must be alive right after login; test b waits for the dialog it raises.
		assertTrue(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("AlertVencimentoSeguro") && t.isAlive()));

		// Start-menu entry 0 opens the organisation switch, and entry 2 returns to login;
		// isDisplayable false shows the principal frame was disposed.
		Apoio.depois(() -> ((JMenuItem) frame.getOfficeMenu().getMenuStart().getComponent(0)).doClick());
		assertEquals("Trocar de Organização", Apoio.janela(FrameSelectOrganizacao.class, f -> true).getTitle());
		Apoio.depois(() -> ((JMenuItem) frame.getOfficeMenu().getMenuStart().getComponent(2)).doClick());
		Apoio.janela(JFrame.class, f -> f instanceof FrameLogin);
		assertFalse(frame.isDisplayable());
	}

	@Test
	public void b_alertaMostraAsQuatroContagensDezSegundosDepoisDoLogin() throws Exception
	{
		// Passes an explicit wait limit of 15 because the dialog comes from the alert thread
		// started in test a, not from a call made here.
		JDialog alerta = Apoio.janela(JDialog.class, d -> d.getTitle().equals("Atenção - Aviso Vencimento Seguro"), 15);
		String texto = String.valueOf(Apoio.todos(alerta, JOptionPane.class, p -> true).get(0).getMessage());
		// The dates are quoted ISO text built from today, so the expected counts follow the
		// database on the day of the run.
		String hoje = "'" + LocalDate.now() + "'", limite = "'" + LocalDate.now().plusDays(40) + "'";
		String ativos = "from tb_veiculo v inner join tb_perfil p on v.id_perfil = p.id_perfil where v.status = 'ATIVO' and ";
		// BETWEEN is inclusive and the first check uses <=, so a vehicle dated today counts as
		// VENCIDO and as À VENCER. Only ATIVO vehicles joined to a perfil are counted.
		assertTrue(texto.contains(Apoio.contar(ativos + "v.data_vigencia_seguro <= " + hoje) + " veiculos com seguro VENCIDO"));
		assertTrue(texto.contains(Apoio.contar(ativos + "v.data_vigencia_seguro between " + hoje + " and " + limite) + " veiculos que o seguro À VENCER nos próximos 40 dias"));
		assertTrue(texto.contains(Apoio.contar(ativos + "v.data_vistoria <= " + hoje) + " vistorias VENCIDAS"));
		assertTrue(texto.contains(Apoio.contar(ativos + "v.data_vistoria between " + hoje + " and " + limite) + " vistorias À VENCER"));
		// Disposing the dialog keeps it out of later window lookups.
		Apoio.edt(() -> alerta.dispose());
	}

	@Test
	public void c_truckerManagerMainTemSeuTitulo() throws Exception
	{
		TruckerManagerMain.main(new String[0]);
		Apoio.entrar("admin", "admin");
		principal("Truck Manager 1.001");
	}

	@Test
	public void d_i9plusClientMainTemCoresTituloMenusERepositorio() throws Exception
	{
		// Clears the menu that earlier starts left in the shared MenuController, so the menus
		// checked below come from this start.
		MenuController.getInstance().setiMenuPrincipalV2(null);
		I9plusClientMain.main(new String[0]);
		assertEquals(new Color(0, 96, 0), Application.getInstance().getLoginColor1());
		Apoio.entrar("admin", "admin");
		FramePrincipalOffice frame = principal("Financeiro i9Plus 1.1.001");
		assertEquals(Arrays.asList("Controle", "Configurações e Cadastros", "Segurança", "Relatórios"), abas(frame));
		assertEquals(5, itensDoMenu(frame, "API Rest"));
		assertTrue(SecurityRepositoryController.getInstance().getRepository() instanceof SecurityRepositoryDirector);
	}

	@Test
	public void e_appMainSobeServidorEClienteComArgumentosDoArquivo() throws Exception
	{
		// No arguments are passed to main, so port 1196 can only come from this file in the
		// working directory.
		File arquivo = new File("argumentos.txt");
		Files.write(arquivo.toPath(), Arrays.asList("-Drmi.port=1196"));
		try
		{
			TruckerManagerAppMain.main(new String[0]);
			// ObjectManager bound on that port shows that the server side started as well as the
			// client.
			assertTrue(Arrays.asList(LocateRegistry.getRegistry(1196).list()).contains("ObjectManager"));
			Apoio.entrar("admin", "admin");
			principal("Truck Manager 1.001");
		}
		finally
		{
			// Deleted in finally, so a failed run leaves no argument file behind for later starts.
			arquivo.delete();
		}
	}

	@Test
	public void f_repositoriosJuntamChavesETelaSemChaveERecusada() throws Exception
	{
		SecurityRepositoryTruckManager truck = new SecurityRepositoryTruckManager();
		// The list comparison checks key order, so the repository map must keep insertion order.
		List<String> chaves = new ArrayList<String>(truck.getRepository().keySet());
		assertEquals(Arrays.asList("perfil.consulta", "cadastro.conta.pagar", "cadastro.conta.receber", "cadastro.remessa.boleto", "pesquisa.transacao",
				"veiculo.cadastro", "gerar.parcelas.proprietario", "pesquisa.veiculo", "relatorio.livro.caixa.geral"), chaves);
		assertEquals(9, truck.getRepository().size());
		assertFalse(new SecurityRepositoryDirector().getRepository().containsKey("veiculo.cadastro"));

		// With the Director repository active, opening the vehicle screen must be refused, and the
		// message must name the missing key.
		SecurityRepositoryController.getInstance().setRepository(new SecurityRepositoryDirector());
		Apoio.depois(() -> new MenuOfficeTruckerManager().abrir(null, FrameCadastroVeiculo.class));
		assertEquals("Você não possui permissão para acessar esta tela (veiculo.cadastro).", Apoio.mensagem());
	}

	@Test
	public void g_setPropriedadesSoAplicaNomeIgualValor() throws Exception
	{
		// Only -Dname=value with a single '=' and a non-empty value takes effect: dois has a
		// second '=', tres has an empty value and quatro has no -D prefix, so all three stay
		// unset.
		String[] args = { "-Dum=1", "-Ddois=a=b", "-Dtres=", "quatro=4" };
		for (java.util.function.Consumer<String[]> set : Arrays.<java.util.function.Consumer<String[]>>asList(TruckClientMain::setPropriedades,
				TruckerManagerMain::setPropriedades, I9plusClientMain::setPropriedades, base.ClientMain::setPropriedades))
		{
			// Cleared before each variant, so each one must set um itself instead of passing on
			// the value left by the previous one.
			System.clearProperty("um");
			set.accept(args);
			assertEquals("1", System.getProperty("um"));
			assertEquals(null, System.getProperty("dois"));
			assertEquals(null, System.getProperty("tres"));
			assertEquals(null, System.getProperty("quatro"));
		}
	}
}
