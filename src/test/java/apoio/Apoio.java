/*
 * Test support shared by the test classes. iniciar starts the server once per JVM and places the
 * seeded admin user and its organization in Session, after which om() and the other facades can
 * reach it. Row builders stamp basic data from the session user and insert through the
 * ObjectManager, so their rows pass through the same mapping and logging as the application's.
 * Screen helpers find windows and components by walking the Swing tree. They make changes on the
 * event thread with invokeAndWait and fire clicks that may open modal dialogs with invokeLater, so
 * the test thread stays free to wait for and answer the dialog.
 */
package apoio;

import base.gui.FrameLogin;
import base.manager.local.ManagerFacades;
import base.persistencia.tables.perfil.Perfil;
import base.persistencia.tables.permissoes.Organizacao;
import base.persistencia.tables.permissoes.Usuario;
import base.security.Session;

import financeiro.manager.TransacaoManager;
import financeiro.persistencia.tables.CentroCusto;
import financeiro.persistencia.tables.FormaPagamento;
import financeiro.persistencia.tables.PlanoConta;
import financeiro.persistencia.tables.Transacao;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jdaap.gui.FrameConfig;
import jdaap.gui.components.IComponente;

import swa.persistency.DataModulo;
import swa.persistency.beans.Base;
import swa.persistency.manager.ObjectManager;

import truck.manager.TruckServerMain;
import truck.manager.facade.VeiculoManager;
import truck.manager.persistencia.tables.Veiculo;

/**
 * Test support: the server of this JVM, the seeded session, rows made through the facades, and
 * driving of Swing screens and their dialogs.
 */
public class Apoio
{
	/**
	 * This is a string because it is passed as a -Drmi.port argument; tests parse it back to reach
	 * the registry.
	 */
	public static final String PORTA = "1199";
	/**
	 * Guarded by the synchronized iniciar, so only the first call starts the server.
	 */
	private static boolean iniciado;

	/**
	 * Starts TruckServerMain once and logs the seeded user into the session.
	 */
	public static synchronized void iniciar() throws Exception
	{
		// Only the server start is skipped on later calls; the session user and organization are
		// set again on every call.
		if (!iniciado)
		{
			TruckServerMain.main(new String[] { "-Drmi.port=" + PORTA });
			iniciado = true;
		}
		Usuario exemplo = new Usuario();
		exemplo.setLogin("admin");
		// The seeded admin login must exist; a null result would fail on the next line.
		Usuario usuario = (Usuario) om().findByPrimaryKey(exemplo, null);
		Organizacao org = new Organizacao();
		org.setId_org(usuario.getId_org());
		Session.setUsuario(usuario);
		// The organization is looked up by its key alone, since the example holds only id_org.
		Session.setOrganizacao(om().findByOnlyPrimaryKey(org, usuario));
	}

	public static ObjectManager om()
	{
		return ManagerFacades.getInstance().getFacade(ObjectManager.class);
	}

	/**
	 * Logs in through the login window that is showing.
	 */
	public static void entrar(String login, String senha) throws Exception
	{
		// Waits up to 10 seconds for a showing FrameLogin.
		JFrame frame = janela(JFrame.class, f -> f instanceof FrameLogin);
		edt(() -> {
			// JPasswordField is a JTextField subclass, so it is filtered out here and the first
			// plain text field receives the login.
			todos(frame, JTextField.class, t -> !(t instanceof JPasswordField)).get(0).setText(login);
			todos(frame, JPasswordField.class, t -> true).get(0).setText(senha);
		});
		// The click is queued rather than awaited because it may open a modal dialog, which would
		// block invokeAndWait.
		depois(() -> botao(frame, "Entrar").doClick());
	}

	public static <T extends Base> T salvar(T bean) throws Exception
	{
		bean.setDadosBasicos(Session.getUsuario(), true);
		return om().insert(bean, Session.getUsuario());
	}

	public static Perfil perfil(String nome, String status) throws Exception
	{
		Perfil p = new Perfil();
		// The nanoTime suffix gives each profile a unique name, so lookups by name find exactly
		// this row.
		p.setNome(nome + " " + System.nanoTime());
		p.setTipoPessoa("FISICA");
		p.setCpf("123.456.789-00");
		p.setStatus(status);
		p.setIdCliente(1);
		p.setIdCidade(3);
		return salvar(p);
	}

	public static ArrayList<FormaPagamento> vencimentos(int dia, int mes, int parcelas) throws Exception
	{
		FormaPagamento fp = new FormaPagamento();
		fp.setNumeroParcelas(parcelas);
		fp.setDiaVencimento(dia);
		fp.setMesInicio(mes);
		fp.setAnoInicio(2027);
		fp.setTipoVencimento("DIA_FIXO");
		return ManagerFacades.getInstance().getFacade(TransacaoManager.class).getVencimentosFormaPagamento(fp, Session.getUsuario());
	}

	/**
	 * Monthly fees of the owner's vehicles, summed, on the seeded revenue plan and cost centre.
	 */
	public static ArrayList<Transacao> mensalidades(Perfil dono, int dia, int mes, int parcelas) throws Exception
	{
		PlanoConta plano = new PlanoConta();
		plano.setTipo(PlanoConta.RECEITA);
		// An example holding only the RECEITA type gives the first revenue plan, and an empty
		// CentroCusto gives the first cost centre.
		return ManagerFacades.getInstance().getFacade(VeiculoManager.class).gerarMensalidades(dono, (PlanoConta) om().findByPrimaryKey(plano, null),
				(CentroCusto) om().findByPrimaryKey(new CentroCusto(), null), vencimentos(dia, mes, parcelas), true, false, Session.getUsuario());
	}

	public static Veiculo veiculo(Perfil dono, String placa, Double mensalidade, String status) throws Exception
	{
		Veiculo v = new Veiculo();
		v.setIdPerfil(dono.getIdPerfil());
		v.setPlaca(placa);
		v.setModeloVeiculo("Modelo " + placa);
		v.setTipo(Veiculo.CARRETA);
		v.setValorMensalidade(mensalidade);
		v.setStatus(status);
		return salvar(v);
	}

	/**
	 * The first column of the first row.
	 */
	public static Object escalar(String sql, Object... parametros) throws Exception
	{
		// Uses its own connection, outside any ObjectManager transaction, and closes it
		// afterwards.
		try (Connection con = DataModulo.getConnection(); PreparedStatement ps = con.prepareStatement(sql))
		{
			for (int i = 0; i < parametros.length; i++)
			{
				ps.setObject(i + 1, parametros[i]);
			}
			try (ResultSet rs = ps.executeQuery())
			{
				// Returns null when the query returns no rows.
				return rs.next() ? rs.getObject(1) : null;
			}
		}
	}

	public static long contar(String sql, Object... parametros) throws Exception
	{
		// The caller passes the rest of the query: contar("from tb_log") runs select count(*) from
		// tb_log.
		return ((Number) escalar("select count(*) " + sql, parametros)).longValue();
	}

	/**
	 * A field of the object or of its superclasses, private ones too.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T campo(Object objeto, String nome) throws Exception
	{
		// Walks from the object's class up through its superclasses; if no class declares the
		// field, c eventually becomes null and the lookup fails with a NullPointerException.
		for (Class<?> c = objeto.getClass(); ; c = c.getSuperclass())
		{
			try
			{
				java.lang.reflect.Field campo = c.getDeclaredField(nome);
				// Needed to read the private component fields of screens.
				campo.setAccessible(true);
				return (T) campo.get(objeto);
			}
			catch (NoSuchFieldException e)
			{
				continue;
			}
		}
	}

	public static void valor(Object tela, String campo, Object valor) throws Exception
	{
		// The field must hold an IComponente, and its value is set on the event thread.
		IComponente componente = campo(tela, campo);
		edt(() -> componente.setValue(valor));
	}

	public static <T extends Window> T abrir(T tela) throws Exception
	{
		// The window is handed to FrameConfig on the event thread, and the same window is returned
		// for chaining.
		edt(() -> new FrameConfig(tela));
		return tela;
	}

	public static void clicar(Window tela, String botao)
	{
		depois(() -> botao(tela, botao).doClick());
	}

	public static void edt(Runnable acao) throws Exception
	{
		// Blocks until the action has run, and must not be called from the event thread itself; an
		// exception thrown by the action arrives wrapped in InvocationTargetException.
		SwingUtilities.invokeAndWait(acao);
	}

	/**
	 * Runs the action later on the event thread, for actions that open a modal dialog.
	 */
	public static void depois(Runnable acao)
	{
		SwingUtilities.invokeLater(acao);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Component> List<T> todos(Container raiz, Class<T> tipo, Predicate<T> filtro)
	{
		List<T> achados = new ArrayList<T>();
		// A depth-first, pre-order walk: a matching container is added before its children, so
		// get(0) is the first match in tree order.
		for (Component c : raiz instanceof Window ? ((Window) raiz).getComponents() : raiz.getComponents())
		{
			if (tipo.isInstance(c) && filtro.test((T) c))
			{
				achados.add((T) c);
			}
			if (c instanceof Container)
			{
				achados.addAll(todos((Container) c, tipo, filtro));
			}
		}
		return achados;
	}

	public static AbstractButton botao(Container raiz, String texto)
	{
		// Needs an exact text match; with no such button, get(0) throws IndexOutOfBoundsException.
		return todos(raiz, AbstractButton.class, b -> texto.equals(b.getText())).get(0);
	}

	/**
	 * Waits for a visible window that passes the filter.
	 */
	public static <T extends Window> T janela(Class<T> tipo, Predicate<T> filtro) throws Exception
	{
		return janela(tipo, filtro, 10);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Window> T janela(Class<T> tipo, Predicate<T> filtro, int segundos) throws Exception
	{
		// Polls every 50 ms, so a count of segundos * 20 tries covers about that many seconds: 10
		// gives 200 polls.
		for (int i = 0; i < segundos * 20; i++)
		{
			for (Window w : Window.getWindows())
			{
				if (w.isShowing() && tipo.isInstance(w) && filtro.test((T) w))
				{
					return (T) w;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("janela não apareceu: " + tipo.getSimpleName());
	}

	/**
	 * Waits for a message dialog (not an alert's), answers it with the option and returns its message.
	 */
	public static String mensagem(Object resposta) throws Exception
	{
		// Skips dialogs whose title starts with Atenção, and accepts only dialogs that contain a
		// JOptionPane.
		JDialog dialog = janela(JDialog.class, d -> !d.getTitle().startsWith("Atenção") && !todos(d, JOptionPane.class, p -> true).isEmpty());
		JOptionPane pane = todos(dialog, JOptionPane.class, p -> true).get(0);
		String texto = String.valueOf(pane.getMessage());
		// Setting the pane's value closes its dialog with that answer.
		edt(() -> pane.setValue(resposta));
		return texto;
	}

	public static String mensagem() throws Exception
	{
		return mensagem(JOptionPane.OK_OPTION);
	}

	/**
	 * Answers an input dialog with the text.
	 */
	public static void digitar(String texto) throws Exception
	{
		// getWantsInput separates input dialogs from plain message dialogs.
		JDialog dialog = janela(JDialog.class, d -> !todos(d, JOptionPane.class, p -> p.getWantsInput()).isEmpty());
		JOptionPane pane = todos(dialog, JOptionPane.class, p -> true).get(0);
		edt(() -> {
			// The input is set before the value because the value change closes the dialog, and
			// the input value is read at that moment.
			pane.setInputValue(texto);
			pane.setValue(JOptionPane.OK_OPTION);
		});
	}

	/**
	 * Answers a save dialog with the file.
	 */
	public static void salvarComo(File arquivo) throws Exception
	{
		JDialog dialog = janela(JDialog.class, d -> !todos(d, JFileChooser.class, p -> true).isEmpty());
		JFileChooser chooser = todos(dialog, JFileChooser.class, p -> true).get(0);
		edt(() -> {
			chooser.setSelectedFile(arquivo);
			// approveSelection closes the chooser's dialog as if the user had confirmed the chosen
			// file.
			chooser.approveSelection();
		});
	}
}
