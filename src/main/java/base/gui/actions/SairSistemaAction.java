/*
 * Ends the whole program only after the user answers yes to a confirmation shown over the main
 * window. Answering no leaves everything open.
 */
package base.gui.actions;

import base.Application;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jdaap.gui.messages.MessagesDialog;

public class SairSistemaAction extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		if (MessagesDialog.confirmMessageSimNao(Application.getFramePrincipal(), "Sair", "Deseja sair do sistema?")) {
			System.exit(0);
		}
	}
}
