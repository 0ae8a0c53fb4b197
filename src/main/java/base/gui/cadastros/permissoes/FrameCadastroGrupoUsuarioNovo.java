/*
 * A dialog titled Grupo Usuário on the AbstractFrameCadastro layout. Its initComponents sets only
 * that title, with no description or icon.
 */
package base.gui.cadastros.permissoes;

import base.gui.cadastros.AbstractFrameCadastro;

import java.awt.Window;

public class FrameCadastroGrupoUsuarioNovo extends AbstractFrameCadastro {

	public FrameCadastroGrupoUsuarioNovo(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Grupo Usuário", "", null);
	}
}
