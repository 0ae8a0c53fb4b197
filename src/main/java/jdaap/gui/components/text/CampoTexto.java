/*
 * Base for typed text fields: each subclass parses the text in getValue and may override formatar
 * to write a value back, while null always writes an empty field.
 */
package jdaap.gui.components.text;

import java.awt.Dimension;

import javax.swing.JTextField;

import jdaap.gui.components.IComponente;

public abstract class CampoTexto<T> extends JTextField implements IComponente {
	public CampoTexto() {
		setPreferredSize(150, 23);
	}

	@Override
	public abstract T getValue();

	@Override
	public void setValue(Object valor) {
		setText(valor == null ? "" : formatar(valor));
	}

	protected String formatar(Object valor) {
		return valor.toString();
	}

	@Override
	public void clear() {
		setText("");
	}

	@Override
	public void requestFocusComponent() {
		requestFocusInWindow();
	}

	/**
	 * Setting the minimum too keeps GridBagLayout from collapsing the field when there is not room
	 * for its preferred size.
	 */
	public void setPreferredSize(int largura, int altura) {
		setPreferredSize(new Dimension(largura, altura));
		setMinimumSize(new Dimension(largura, altura));
	}

	public void setWidth(int largura) {
		// Changes the width and keeps the current preferred height.
		setPreferredSize(largura, getPreferredSize().height);
	}
}
