/*
 * Ribbon button with its icon above a centered caption. A click opens classe through the main
 * menu's abrir, or, when classe is null, drops down the popup that addMenuItem fills.
 */
package base.gui.principal.office;

import base.gui.MenuController;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

import jdaap.gui.images.GenImage;

public class RibbonButton extends JButton {
	private final JPopupMenu menu = new JPopupMenu();

	public RibbonButton(final Window owner, String caption, String mnemonic, String icone, final Class<?> classe) {
		super("<html><center>" + caption + "</center></html>", GenImage.getInstance().getIcon(icone));
		// Only the first character of mnemonic counts; an empty string throws
		// StringIndexOutOfBoundsException.
		setMnemonic(mnemonic.charAt(0));
		setVerticalTextPosition(SwingConstants.BOTTOM);
		setHorizontalTextPosition(SwingConstants.CENTER);
		addActionListener(e -> {
			if (classe != null) {
				MenuController.getInstance().getMenuPrincipal().abrir(owner, classe);
			} else {
				menu.show(this, 0, getHeight());
			}
		});
	}

	public JMenuItem addMenuItem(final Window owner, String caption, String mnemonic, String icone, final Class<?> classe) {
		JMenuItem item = new JMenuItem(caption, GenImage.getInstance().getIcon(icone));
		item.setMnemonic(mnemonic.charAt(0));
		// Items also go through abrir, so its permission check applies to them as well.
		item.addActionListener(e -> MenuController.getInstance().getMenuPrincipal().abrir(owner, classe));
		menu.add(item);
		return item;
	}
}
