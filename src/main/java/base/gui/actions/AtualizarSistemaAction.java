/*
 * Rebuilds the main window by disposing of the current one and having FramePrincipalController
 * build and store a new one. A main window must already be open.
 */
package base.gui.actions;

import base.Application;
import base.gui.FramePrincipalController;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class AtualizarSistemaAction extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		Application.getFramePrincipal().dispose();
		FramePrincipalController.getInstance().abrirFramePrincipal();
	}
}
