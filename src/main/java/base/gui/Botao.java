package base.gui;

import java.awt.Window;

import javax.swing.JButton;

/**
 * Button of a screen; its state is whether it can be pressed.
 */
public class Botao extends JButton {
	public Botao(Window owner, String texto) {
		super(texto);
	}

	public void setState(boolean state) {
		setEnabled(state);
	}
}
