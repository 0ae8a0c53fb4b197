/*
 * Chooses a Perfil by id_perfil and nome, with its example preset to the session organization's
 * idCliente.
 */
package base.gui.components.lov;

import base.persistencia.tables.perfil.Perfil;
import base.security.Session;

public class PerfilLov extends Lov<Perfil> {
	public PerfilLov() {
		super(Perfil.class, "id_perfil", "nome");
	}

	@Override
	protected Perfil getExemplo() {
		Perfil perfil = new Perfil();
		perfil.setIdCliente(Session.getOrganizacao().getIdCliente());
		return perfil;
	}
}
