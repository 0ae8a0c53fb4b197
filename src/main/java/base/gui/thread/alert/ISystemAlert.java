/*
 * Something SystemAlertController starts by calling startAlert once per startAlerts call.
 */
package base.gui.thread.alert;

public interface ISystemAlert {
	public void startAlert();
}
