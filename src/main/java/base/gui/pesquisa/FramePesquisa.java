/*
 * Search screen that builds its SQL from hooks a subclass overrides and lists the rows in a table.
 * Enter in the search field and the Buscar button both call pesquisar. pesquisar asks consultar
 * for rows, and consultar appends the where, text, group, order and limit parts to getQuery(). It
 * then runs the statement with the shared parametros for the session user.
 */
package base.gui.pesquisa;

import base.gui.Botao;
import base.gui.cadastros.AbstractFrameCadastro;
import base.security.Session;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;

import jdaap.gui.components.panel.Panel;
import jdaap.gui.components.scroll.Scroll;
import jdaap.gui.components.table.CellConfig;
import jdaap.gui.components.table.TableBase;
import jdaap.gui.components.text.TextField;
import jdaap.gui.messages.MessagesDialog;

import swa.persistency.manager.ObjectManager;

/**
 * Search screen: getQuery() plus getWhere(), the typed text matched over getFieldsSearch(), the
 * group, order and limit, run on the server and listed in table.
 */
public abstract class FramePesquisa extends AbstractFrameCadastro {
	protected Panel panelSearch;
	protected TextField tfSearch;
	protected Botao btBuscar;
	protected TableBase table;
	/**
	 * Bind values for the ? marks. consultar clears this list before calling getWhere, so any
	 * values getWhere adds come ahead of the text values.
	 */
	protected ArrayList<Object> parametros = new ArrayList<Object>();

	public FramePesquisa(Window parent, boolean modal) {
		super(parent, modal);
	}

	@Override
	protected void initComponents() {
		panelSearch = new Panel();
		tfSearch = new TextField();
		btBuscar = new Botao(this, "Buscar");
		// Columns are read from getColumnsConfig only here, once.
		table = new TableBase(getColumnsConfig(), true);
		tfSearch.setPreferredSize(300, 23);
		tfSearch.addActionListener(e -> pesquisar());
		btBuscar.addActionListener(e -> pesquisar());
		panelSearch.add(tfSearch, grid().fill());
		panelSearch.add(btBuscar, grid());
		Scroll scroll = new Scroll(table);
		scroll.setPreferredSize(getTablePreferedSize());
		panelCenter.add(panelSearch, BorderLayout.NORTH);
		panelCenter.add(scroll, BorderLayout.CENTER);
		// Hidden here; FramePesquisaDialog shows the panel again for its Selecionar button.
		panelSouth.setVisible(false);
		updateFilters();
	}

	public abstract ArrayList<CellConfig> getColumnsConfig();

	protected abstract String getQuery();

	@SuppressWarnings("rawtypes")
	protected abstract Class getClasse();

	protected String getWhere() {
		return "";
	}

	protected String[] getFieldsSearch() {
		return new String[0];
	}

	protected String getGroupByDefault() {
		return null;
	}

	protected String getOrderByDefault() {
		return "";
	}

	protected String getOrderBy() {
		return getOrderByDefault();
	}

	protected Integer getLimit() {
		return null;
	}

	protected Object newInstanceClass() {
		return null;
	}

	protected Dimension getTablePreferedSize() {
		return new Dimension(700, 350);
	}

	public void updateFilters() {
	}

	public void updateRenderers() {
	}

	public TextField getTfSearch() {
		return tfSearch;
	}

	public Botao getBtBuscar() {
		return btBuscar;
	}

	/**
	 * Runs the search and lists its rows; nothing happens when getQuery() is null.
	 */
	public void pesquisar() {
		try {
			ArrayList<?> dados = consultar();
			// A null result, as when getQuery() is null, leaves the table's rows unchanged.
			if (dados != null) {
				table.setDados(dados);
				updateRenderers();
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessagesDialog.showException(this, e);
		}
	}

	@SuppressWarnings("unchecked")
	protected ArrayList<?> consultar() throws Exception {
		String sql = getQuery();
		if (sql == null) {
			return null;
		}
		parametros.clear();
		sql += getWhere();
		String texto = tfSearch.getValue().trim();
		// The text filter begins with " and", so the SQL must already hold a where clause. With
		// fields {"p.nome","p.cpf"} and text "ana", it adds " and (p.nome like ? or p.cpf like ?)
		// " and "%ana%" twice.
		if (!texto.isEmpty() && getFieldsSearch().length > 0) {
			sql += " and (" + String.join(" like ? or ", getFieldsSearch()) + " like ?) ";
			for (int i = 0; i < getFieldsSearch().length; i++) {
				parametros.add("%" + texto + "%");
			}
		}
		// Group, order and limit are appended as given, with no space added, so hooks return
		// strings like " order by p.nome". A limit of 50 adds " limit 50".
		if (getGroupByDefault() != null) {
			sql += getGroupByDefault();
		}
		sql += getOrderBy();
		if (getLimit() != null) {
			sql += " limit " + getLimit();
		}
		return with().select(getClasse(), sql, parametros, Session.getUsuario());
	}
}
