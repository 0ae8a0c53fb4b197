/*
 * Builds and returns the main window, which FramePrincipalController then stores on Application.
 */
package base.gui;

import javax.swing.JFrame;

public interface IFramePrincipal {
	public JFrame initFramePrincipal();
}
