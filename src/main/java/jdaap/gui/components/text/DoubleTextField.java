/*
 * Decimal field: reads a comma or a point, e.g. "3,5" as 3.5, and null if not a number; writes two
 * decimals.
 */
package jdaap.gui.components.text;

import java.text.DecimalFormat;

public class DoubleTextField extends CampoTexto<Double> {
	@Override
	public Double getValue() {
		try {
			return Double.valueOf(getText().trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	@Override
	protected String formatar(Object valor) {
		return new DecimalFormat("0.00").format(valor);
	}
}
