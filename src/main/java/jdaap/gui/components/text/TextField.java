package jdaap.gui.components.text;

public class TextField extends CampoTexto<String> {
	/**
	 * The text; never null.
	 */
	@Override
	public String getValue() {
		return getText();
	}
}
