/*
 * Contract that lets screens read, fill, clear and focus any field generically.
 */
package jdaap.gui.components;

public interface IComponente {
	public Object getValue();

	public void setValue(Object valor);

	public void clear();

	public void requestFocusComponent();
}
