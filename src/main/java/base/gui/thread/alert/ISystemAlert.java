package base.gui.thread.alert;

/**
 * An alert that starts working after login.
 */
public interface ISystemAlert {
	public void startAlert();
}
