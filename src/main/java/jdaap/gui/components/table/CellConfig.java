package jdaap.gui.components.table;

import java.io.Serializable;

/**
 * A table column: its title, the bean property it shows ("$nr" for the row number) and its width.
 */
public class CellConfig implements Serializable {
	private final String title;
	private final String attribute;
	private final int width;

	public CellConfig(String title, String attribute, int width) {
		this.title = title;
		this.attribute = attribute;
		this.width = width;
	}

	public String getTitle() {
		return title;
	}

	public String getAttribute() {
		return attribute;
	}

	public int getWidth() {
		return width;
	}
}
