package base.gui.principal.office;

import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JToolBar;

public class RibbonBar extends JToolBar {
	public RibbonBar() {
		setFloatable(false);
	}

	public void addBand(String titulo) {
		JLabel band = new JLabel("<html><b>" + titulo + "</b></html>");
		band.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 6));
		add(band);
	}

	/**
	 * A button that opens the class; with a null class, a drop-down of addMenuItem entries.
	 */
	public RibbonButton addRibbon(Window owner, String caption, String mnemonic, String icone, Class<?> classe) {
		RibbonButton button = new RibbonButton(owner, caption, mnemonic, icone, classe);
		add(button);
		return button;
	}
}
