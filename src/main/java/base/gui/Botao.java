/*
 * A JButton whose setState only turns it on or off.
 */
package base.gui;

import java.awt.Window;

import javax.swing.JButton;

public class Botao extends JButton {
	public Botao(Window owner, String texto) {
		super(texto);
	}

	public void setState(boolean state) {
		setEnabled(state);
	}
}
