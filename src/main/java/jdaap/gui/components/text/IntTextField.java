/*
 * Whole-number field; blank or non-integer text reads as null.
 */
package jdaap.gui.components.text;

public class IntTextField extends CampoTexto<Integer> {
	@Override
	public Integer getValue() {
		try {
			return Integer.valueOf(getText().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
