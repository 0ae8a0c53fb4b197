package jdaap.gui.components;

/**
 * A component whose value TelaController copies to and from a bean.
 */
public interface IComponente {
	public Object getValue();

	public void setValue(Object valor);

	public void clear();

	public void requestFocusComponent();
}
