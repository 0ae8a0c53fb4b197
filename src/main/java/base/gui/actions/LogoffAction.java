package base.gui.actions;

import base.Application;
import base.gui.FrameLogin;
import base.security.Session;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Closes the main window and goes back to the login.
 */
public class LogoffAction extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		Application.getFramePrincipal().dispose();
		Application.setFramePrincipal(null);
		Session.setUsuario(null);
		Session.setOrganizacao(null);
		new FrameLogin().setVisible(true);
	}
}
