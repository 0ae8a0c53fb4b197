/*
 * Main window with the ribbon panel at the top, sized 1200 by 750 and centered on the screen.
 */
package base.gui.principal.office;

import base.gui.actions.SairSistemaAction;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import jdaap.gui.images.GenImage;

public class FramePrincipalOffice extends JFrame {
	private final OfficeMenu officeMenu = new OfficeMenu();

	public FramePrincipalOffice(String titulo) {
		super(titulo);
		setIconImage(GenImage.getInstance().getFrameIcon());
		// Closing does nothing by itself, so a close request only goes through SairSistemaAction,
		// which the listener below calls.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				new SairSistemaAction().actionPerformed(null);
			}
		});
		add(officeMenu, BorderLayout.NORTH);
		setSize(new Dimension(1200, 750));
		setLocationRelativeTo(null);
	}

	public OfficeMenu getOfficeMenu() {
		return officeMenu;
	}
}
