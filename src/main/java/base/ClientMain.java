package base;

import base.gui.FrameLogin;
import base.gui.FramePrincipalController;
import base.gui.thread.alert.SystemAlertController;
import base.manager.local.FacadeFactoryLocal;
import base.persistencia.tables.permissoes.Organizacao;
import base.persistencia.tables.permissoes.Usuario;
import base.security.Session;

import java.rmi.RemoteException;

import javax.swing.SwingUtilities;

import swa.persistency.exceptions.GenericException;
import swa.persistency.manager.ObjectManager;

/**
 * Starts a client: applies the -D arguments (db.*, rmi.host, rmi.port) and shows the login.
 */
public class ClientMain
{
	public static void main(String[] args)
	{
		setPropriedades(args);
		SwingUtilities.invokeLater(() -> new FrameLogin().setVisible(true));
	}

	/**
	 * Checks the login and password against tb_usuario through the server. When they match, the
	 * session gets the user and organisation, the main window opens and the alerts start.
	 */
	public static boolean entrar(String login, String senha) throws RemoteException, GenericException
	{
		Usuario exemplo = new Usuario();
		exemplo.setLogin(login);
		ObjectManager om = FacadeFactoryLocal.newInstance(ObjectManager.class);
		Usuario usuario = (Usuario) om.findByPrimaryKey(exemplo, null);
		if (usuario == null || !usuario.getSenha().equals(senha))
		{
			return false;
		}
		Organizacao organizacao = new Organizacao();
		organizacao.setId_org(usuario.getId_org());
		Session.setUsuario(usuario);
		Session.setOrganizacao(om.findByOnlyPrimaryKey(organizacao, usuario));
		FramePrincipalController.getInstance().abrirFramePrincipal();
		SystemAlertController.getInstance().startAlerts();
		return true;
	}

	/**
	 * Copies each "-Dname=value" argument into the system properties; one without exactly one "="
	 * between a name and a value is skipped.
	 */
	public static void setPropriedades(String[] args)
	{
		for (String arg : args)
		{
			String[] partes = arg.split("=");
			if (arg.startsWith("-D") && partes.length == 2)
			{
				System.setProperty(partes[0].substring(2), partes[1]);
			}
		}
	}
}
