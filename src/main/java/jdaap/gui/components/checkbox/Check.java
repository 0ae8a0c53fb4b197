/*
 * Check box whose value reads as the Integer 1 or 0 instead of a boolean.
 */
package jdaap.gui.components.checkbox;

import javax.swing.JCheckBox;

import jdaap.gui.components.IComponente;

public class Check extends JCheckBox implements IComponente {
	public Check() {
	}

	public Check(String texto) {
		super(texto);
	}

	@Override
	public Integer getValue() {
		return isSelected() ? 1 : 0;
	}

	@Override
	public void setValue(Object valor) {
		// Selects for Boolean true or any number whose int value is 1, so 1, 1L and 1.5 all select
		// it.
		setSelected(Boolean.TRUE.equals(valor) || (valor instanceof Number && ((Number) valor).intValue() == 1));
	}

	@Override
	public void clear() {
		setSelected(false);
	}

	@Override
	public void requestFocusComponent() {
		requestFocusInWindow();
	}
}
