package jdaap.gui.components.table;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer that screens extend to paint a column of a TableBase.
 */
public class ColumnRenderer extends DefaultTableCellRenderer {
}
