/*
 * Combo box whose shown labels map to hidden values by position: valores holds each item's value
 * at the same index as its label.
 */
package jdaap.gui.components.combo;

import java.util.ArrayList;

import javax.swing.JComboBox;

import jdaap.gui.components.IComponente;

/**
 * Combo of "value,label;value,label..." items; values and labels are trimmed.
 */
public class Combo extends JComboBox<String> implements IComponente {
	private final ArrayList<String> valores = new ArrayList<String>();

	public void setItens(String itens) {
		removeAllItems();
		valores.clear();
		for (String item : itens.split(";")) {
			// The limit of 2 keeps commas inside a label, and items without a comma are dropped,
			// so "1,Sim, ok;x" gives value 1 with label "Sim, ok" and skips x.
			String[] partes = item.split(",", 2);
			if (partes.length == 2) {
				valores.add(partes[0].trim());
				addItem(partes[1].trim());
			}
		}
	}

	@Override
	public String getValue() {
		int i = getSelectedIndex();
		// No selection reads as an empty string.
		return i < 0 ? "" : valores.get(i);
	}

	@Override
	public void setValue(Object valor) {
		if (valor == null) {
			clear();
		} else {
			// A value not in the list gives index -1, which clears the selection.
			setSelectedIndex(valores.indexOf(valor.toString().trim()));
		}
	}

	@Override
	public void clear() {
		// Clearing picks the first item, not a blank one.
		setSelectedIndex(valores.isEmpty() ? -1 : 0);
	}

	@Override
	public void requestFocusComponent() {
		requestFocusInWindow();
	}
}
