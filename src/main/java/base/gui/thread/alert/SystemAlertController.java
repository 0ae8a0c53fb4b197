/*
 * Keeps alerts in registration order, and startAlerts calls startAlert on each in that order. An
 * alert added twice starts twice, and an exception from one stops the rest.
 */
package base.gui.thread.alert;

import java.util.ArrayList;
import java.util.List;

public class SystemAlertController {
	private static final SystemAlertController instance = new SystemAlertController();

	private final List<ISystemAlert> alertas = new ArrayList<ISystemAlert>();

	public static SystemAlertController getInstance() {
		return instance;
	}

	public void addSystemAlert(ISystemAlert alerta) {
		alertas.add(alerta);
	}

	public void startAlerts() {
		for (ISystemAlert alerta : alertas) {
			alerta.startAlert();
		}
	}
}
