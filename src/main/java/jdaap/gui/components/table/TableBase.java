/*
 * Shows a list of beans in a JTable by reflection: ModelBase keeps the columns and the current
 * list, calls get<Attribute> on each bean for a cell and turns dates into dd/MM/yyyy text. The
 * list is shared by reference, so getDados returns the live list and removeSelectedItens edits it
 * in place; selected view rows are converted to model rows so a sorted view still picks the right
 * beans.
 */
package jdaap.gui.components.table;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import jdaap.gui.components.data.DateUtil;

/**
 * A table over a live list of beans, one column for each CellConfig; the column identifiers are
 * the titles. Boolean columns are check boxes that write back to the bean.
 */
public class TableBase extends JTable {
	private final ModelBase modelBase;

	public TableBase(ArrayList<CellConfig> columns, boolean multiSelection) {
		super(new ModelBase(columns));
		modelBase = (ModelBase) getModel();
		setSelectionMode(multiSelection ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
		// Widths are applied by position, relying on the auto-created columns following the
		// CellConfig order, one for each entry.
		for (int i = 0; i < columns.size(); i++) {
			getColumnModel().getColumn(i).setPreferredWidth(columns.get(i).getWidth());
		}
	}

	public ModelBase getModelBase() {
		return modelBase;
	}

	@SuppressWarnings("rawtypes")
	public ArrayList getDados() {
		return modelBase.dados;
	}

	@SuppressWarnings("rawtypes")
	public void setDados(ArrayList dados) {
		// Null becomes an empty list; a given list is kept, not copied, so the caller and the
		// table hold the same list.
		modelBase.dados = dados != null ? dados : new ArrayList();
		modelBase.fireTableDataChanged();
	}

	@SuppressWarnings("rawtypes")
	public void clear() {
		setDados(new ArrayList());
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ArrayList getSelectedItens() {
		ArrayList itens = new ArrayList();
		for (int linha : getSelectedRows()) {
			// convertRowIndexToModel maps the view row to the list index, which differs once a row
			// sorter reorders the view.
			itens.add(modelBase.dados.get(convertRowIndexToModel(linha)));
		}
		return itens;
	}

	public Object getOnlySelectedItem() {
		// Null unless exactly one row is selected, so no selection and several rows both give
		// null.
		return getSelectedRowCount() == 1 ? modelBase.dados.get(convertRowIndexToModel(getSelectedRow())) : null;
	}

	public void removeSelectedItens() {
		// removeAll matches by equals, so any other bean equal to a selected one also leaves the
		// list.
		modelBase.dados.removeAll(getSelectedItens());
		modelBase.fireTableDataChanged();
	}

	@Override
	public void updateUI() {
		super.updateUI();
		// JTable's constructor calls updateUI before modelBase is assigned, hence the null check.
		if (modelBase != null) {
			modelBase.fireTableDataChanged();
		}
	}

	/**
	 * Model that reads every cell by reflection; setDados replaces its list wholesale.
	 */
	public static class ModelBase extends AbstractTableModel {
		private final ArrayList<CellConfig> columns;
		@SuppressWarnings("rawtypes")
		private ArrayList dados = new ArrayList();

		public ModelBase(ArrayList<CellConfig> columns) {
			this.columns = columns;
		}

		public String[] getColumns() {
			String[] titulos = new String[columns.size()];
			for (int i = 0; i < titulos.length; i++) {
				titulos[i] = columns.get(i).getTitle();
			}
			return titulos;
		}

		@Override
		public int getRowCount() {
			return dados.size();
		}

		@Override
		public int getColumnCount() {
			return columns.size();
		}

		@Override
		public String getColumnName(int coluna) {
			return columns.get(coluna).getTitle();
		}

		@Override
		public Class<?> getColumnClass(int coluna) {
			// The type is judged from row 0 only: a Boolean there makes the whole column render as
			// check boxes, and an empty list makes every column Object.
			return !dados.isEmpty() && valor(0, coluna) instanceof Boolean ? Boolean.class : Object.class;
		}

		@Override
		public boolean isCellEditable(int linha, int coluna) {
			// Only Boolean columns are editable, so the only edits come from those check boxes.
			return getColumnClass(coluna) == Boolean.class;
		}

		@Override
		public Object getValueAt(int linha, int coluna) {
			Object valor = valor(linha, coluna);
			// Dates leave the model as dd/MM/yyyy text; other values pass through unchanged.
			return valor instanceof Date ? DateUtil.getDataDDMMYYYY((Date) valor) : valor;
		}

		@Override
		public void setValueAt(Object valor, int linha, int coluna) {
			Object bean = dados.get(linha);
			try {
				// The bean needs a setter taking Boolean, not primitive boolean, or the edit
				// throws IllegalStateException.
				bean.getClass().getMethod("set" + propriedade(coluna), Boolean.class).invoke(bean, valor);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}

		private Object valor(int linha, int coluna) {
			String atributo = columns.get(coluna).getAttribute();
			// The pseudo-attribute $nr yields the 1-based row, e.g. 2 for model row 1, without
			// touching the bean.
			if (atributo.equals("$nr")) {
				return linha + 1;
			}
			Object bean = dados.get(linha);
			try {
				// Only the first letter is capitalised: attribute valorTotal calls getValorTotal;
				// a missing getter throws IllegalStateException carrying the attribute name.
				Method get = bean.getClass().getMethod("get" + propriedade(coluna));
				return get.invoke(bean);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(atributo, e);
			}
		}

		private String propriedade(int coluna) {
			String atributo = columns.get(coluna).getAttribute();
			return Character.toUpperCase(atributo.charAt(0)) + atributo.substring(1);
		}
	}
}
