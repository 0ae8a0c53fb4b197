/*
 * Keeps the current user and organisation in static fields, so one pair serves the whole JVM and
 * each stays null until set; the forms pass getUsuario() into their persistence calls.
 */
package base.security;

import base.persistencia.tables.permissoes.Organizacao;
import base.persistencia.tables.permissoes.Usuario;

public class Session
{
	private static Usuario usuario;
	private static Organizacao organizacao;

	public static Usuario getUsuario()
	{
		return usuario;
	}

	public static void setUsuario(Usuario usuario)
	{
		Session.usuario = usuario;
	}

	public static Organizacao getOrganizacao()
	{
		return organizacao;
	}

	public static void setOrganizacao(Organizacao organizacao)
	{
		Session.organizacao = organizacao;
	}
}
