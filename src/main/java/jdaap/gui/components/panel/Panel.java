/*
 * Panel using GridBagLayout, which takes Grid constraints, with an optional grey line border
 * carrying a title.
 */
package jdaap.gui.components.panel;

import java.awt.Color;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class Panel extends JPanel {
	public Panel() {
		super(new GridBagLayout());
	}

	public void setLineBorderTitle(String titulo) {
		setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.GRAY), titulo));
	}
}
