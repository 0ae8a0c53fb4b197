/*
 * Top panel of the main window: an Iniciar button on the left that opens a popup menu, and tabs
 * that each hold a ribbon bar.
 */
package base.gui.principal.office;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class OfficeMenu extends JPanel {
	private final JPopupMenu menuStart = new JPopupMenu();
	private final JTabbedPane tabs = new JTabbedPane();

	public OfficeMenu() {
		super(new BorderLayout());
		final JButton btStart = new JButton("Iniciar");
		btStart.addActionListener(e -> menuStart.show(btStart, 0, btStart.getHeight()));
		add(btStart, BorderLayout.WEST);
		add(tabs, BorderLayout.CENTER);
	}

	public JPopupMenu getMenuStart() {
		return menuStart;
	}

	public RibbonBar addRibbonBar(String titulo) {
		RibbonBar bar = new RibbonBar();
		// Each bar scrolls sideways with its scrollbar always shown and never scrolls vertically.
		tabs.addTab(titulo, new JScrollPane(bar, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS));
		return bar;
	}

	/**
	 * Call after adding the bars: it selects the first tab, if there is one, and revalidates the
	 * layout.
	 */
	public void finishConstruct() {
		if (tabs.getTabCount() > 0) {
			tabs.setSelectedIndex(0);
		}
		revalidate();
	}
}
