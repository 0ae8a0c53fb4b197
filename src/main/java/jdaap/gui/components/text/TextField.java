/*
 * Text field returning its raw text, untrimmed.
 */
package jdaap.gui.components.text;

public class TextField extends CampoTexto<String> {
	@Override
	public String getValue() {
		return getText();
	}
}
