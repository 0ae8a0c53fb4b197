/*
 * Text field for dates typed as dd/mm/aaaa, read back as java.sql.Date.
 */
package jdaap.gui.components.data;

import java.awt.Component;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jdaap.gui.components.text.CampoTexto;

public class SQLData extends CampoTexto<java.sql.Date> {
	public SQLData() {
		setPreferredSize(100, 23);
		setToolTipText("dd/mm/aaaa");
	}

	@Override
	public java.sql.Date getValue() {
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		// Strict parsing rejects impossible days, such as the 31st of February, instead of rolling
		// them into March; any text that fails to parse, blank included, reads as null.
		formato.setLenient(false);
		try {
			return new java.sql.Date(formato.parse(getText().trim()).getTime());
		} catch (ParseException e) {
			return null;
		}
	}

	@Override
	protected String formatar(Object valor) {
		return DateUtil.getDataDDMMYYYY((Date) valor);
	}

	public Component getComponentEditor() {
		return this;
	}
}
