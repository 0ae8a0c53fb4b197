package jdaap.gui.components.text;

public class IntTextField extends CampoTexto<Integer> {
	/**
	 * The number typed; null when empty or not a whole number.
	 */
	@Override
	public Integer getValue() {
		try {
			return Integer.valueOf(getText().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
