package base.gui;

import javax.swing.JFrame;

/**
 * Builds and shows the program's main window.
 */
public interface IFramePrincipal {
	public JFrame initFramePrincipal();
}
