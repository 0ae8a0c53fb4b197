/*
 * Thin JLabel subclass giving screens a shared label type.
 */
package jdaap.gui.components.label;

import javax.swing.JLabel;

public class Label extends JLabel {
	public Label(String texto) {
		super(texto);
	}
}
