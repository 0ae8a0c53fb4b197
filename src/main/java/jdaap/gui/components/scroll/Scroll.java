/*
 * Scroll pane wrapping a single component.
 */
package jdaap.gui.components.scroll;

import java.awt.Component;

import javax.swing.JScrollPane;

public class Scroll extends JScrollPane {
	public Scroll(Component componente) {
		super(componente);
	}
}
