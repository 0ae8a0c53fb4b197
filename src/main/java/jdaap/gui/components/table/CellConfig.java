/*
 * One table column: header title, the bean property read for its cells (the attribute $nr shows
 * row numbers instead) and preferred width.
 */
package jdaap.gui.components.table;

import java.io.Serializable;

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
