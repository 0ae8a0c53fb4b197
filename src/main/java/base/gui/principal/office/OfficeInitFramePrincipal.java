/*
 * Builds and shows the main window. The menu from MenuController fills the ribbon first, then a
 * new menu bar, and the frame is shown only after both are in place.
 */
package base.gui.principal.office;

import base.Application;
import base.gui.IFramePrincipal;
import base.gui.MenuController;

import javax.swing.JFrame;
import javax.swing.JMenuBar;

public class OfficeInitFramePrincipal implements IFramePrincipal {
	@Override
	public JFrame initFramePrincipal() {
		FramePrincipalOffice frame = new FramePrincipalOffice(Application.getSystemTitle());
		MenuPrincipalOffice menu = MenuController.getInstance().getMenuPrincipal();
		menu.constructMenuButtonOffice(frame);
		JMenuBar menuBar = new JMenuBar();
		menu.constructMenuPrincipal(frame, menuBar);
		frame.setJMenuBar(menuBar);
		frame.setVisible(true);
		return frame;
	}
}
