/*
 * Date helpers: today and day offsets as java.sql.Date, and dd/MM/yyyy text.
 */
package jdaap.gui.components.data;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

public class DateUtil {
	public static java.sql.Date getSQLDate() {
		return java.sql.Date.valueOf(LocalDate.now());
	}

	public static java.sql.Date adicionaDias(Date data, int dias) {
		// Goes through LocalDate so the day count rolls over month and year ends correctly.
		return java.sql.Date.valueOf(new java.sql.Date(data.getTime()).toLocalDate().plusDays(dias));
	}

	public static String getDataDDMMYYYY(Date data) {
		return new SimpleDateFormat("dd/MM/yyyy").format(data);
	}
}
