/*
 * Lets the user pick one bean of classe through a code field, a non-editable description field and
 * a "..." button. Enter in the code field calls consultar with the trimmed text, and the button
 * calls it with an empty text. Both paths query through buscar, which extends the Select SQL of
 * getExemplo() and runs it on the ObjectManager facade for the session user. object changes only
 * in setObject, which also fills both fields and fires "object".
 */
package base.gui.components.lov;

import base.gui.pesquisa.FramePesquisaDialog;
import base.manager.local.ManagerFacades;
import base.security.Session;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jdaap.gui.FrameConfig;
import jdaap.gui.components.IComponente;
import jdaap.gui.components.panel.Grid;
import jdaap.gui.components.table.CellConfig;
import jdaap.gui.components.text.TextField;
import jdaap.gui.messages.MessagesDialog;

import swa.persistency.beans.Base;
import swa.persistency.engine.Mapeamento;
import swa.persistency.engine.Mapeamento.Coluna;
import swa.persistency.engine.Select;
import swa.persistency.manager.ObjectManager;

/**
 * Code, description and a look-up button for choosing one bean of a class. Enter on the code or
 * the button searches: a single row matching the typed text is taken at once, otherwise a look-up
 * dialog lists the rows. Listeners of "object" hear each change.
 */
public class Lov<T extends Base> extends JPanel implements IComponente {
	private final Class<T> classe;
	/**
	 * Resolved once from the mapping of classe: expressao goes into the SQL, and get gives the
	 * table's property names.
	 */
	private final Coluna codigo;
	private final Coluna descricao;
	private final TextField tfCodigo = new TextField();
	private final TextField tfDescricao = new TextField();
	/**
	 * Current choice; null until set and after clear().
	 */
	private T object;

	public Lov(Class<T> classe, String colunaCodigo, String colunaDescricao) {
		super(new GridBagLayout());
		this.classe = classe;
		Mapeamento m = Mapeamento.get(classe);
		codigo = m.coluna(colunaCodigo);
		descricao = m.coluna(colunaDescricao);
		JButton btBuscar = new JButton("...");
		tfCodigo.setPreferredSize(60, 23);
		tfDescricao.setEditable(false);
		add(tfCodigo, Grid.grid());
		Grid grid = Grid.grid().fill();
		grid.weightx = 1;
		add(tfDescricao, grid);
		add(btBuscar, Grid.grid());
		// Typed text can select a single match at once; the button passes "" so the dialog always
		// opens.
		tfCodigo.addActionListener(e -> consultar(tfCodigo.getValue().trim()));
		btBuscar.addActionListener(e -> consultar(""));
		setPreferredSize(300, 27);
	}

	/**
	 * Example whose Select SQL buscar extends. The default needs an accessible no-argument
	 * constructor, and PerfilLov overrides it to preset idCliente.
	 */
	protected T getExemplo() throws Exception {
		return classe.getDeclaredConstructor().newInstance();
	}

	/**
	 * The rows of the example whose code or description holds the text, by description.
	 */
	public ArrayList<T> buscar(String texto) throws Exception {
		ArrayList<Object> parametros = new ArrayList<Object>();
		String sql = Select.getSelect(getExemplo(), parametros);
		// The code must start with the text, but the description may hold it anywhere: "12" adds
		// "12%" and "%12%". An empty text adds no condition.
		if (!texto.isEmpty()) {
			sql += " and (" + codigo.expressao + " like ? or " + descricao.expressao + " like ?)";
			parametros.add(texto + "%");
			parametros.add("%" + texto + "%");
		}
		return ManagerFacades.getInstance().getFacade(ObjectManager.class).select(classe, sql + " order by " + descricao.expressao, parametros, Session.getUsuario());
	}

	@SuppressWarnings("unchecked")
	public void consultar(final String texto) {
		try {
			ArrayList<T> lista = buscar(texto);
			// Only a typed text that returns exactly one row skips the dialog.
			if (lista.size() == 1 && !texto.isEmpty()) {
				setObject(lista.get(0));
				return;
			}
			FramePesquisaDialog dialog = new FramePesquisaDialog(SwingUtilities.getWindowAncestor(this), true, resultado -> setObject((T) resultado)) {
				@Override
				protected String getTitulo() {
					return "Consulta";
				}

				@Override
				public ArrayList<CellConfig> getColumnsConfig() {
					ArrayList<CellConfig> columns = new ArrayList<CellConfig>();
					columns.add(new CellConfig("Código", propriedade(codigo), 60));
					columns.add(new CellConfig("Descrição", propriedade(descricao), 300));
					return columns;
				}

				@Override
				public boolean isConsultarDefault() {
					return false;
				}

				@Override
				protected ArrayList<?> consultar() throws Exception {
					return buscar(tfSearch.getValue().trim());
				}

				@Override
				protected String getQuery() {
					return null;
				}

				@Override
				protected Class<T> getClasse() {
					return classe;
				}
			};
			dialog.getTfSearch().setText(texto);
			dialog.pesquisar();
			new FrameConfig(dialog);
		} catch (Exception e) {
			e.printStackTrace();
			MessagesDialog.showException(this, e);
		}
	}

	private static String propriedade(Coluna coluna) {
		// Drops the first three characters and lowers the next one: a name getNomeImpressao gives
		// nomeImpressao.
		String nome = coluna.get.getName().substring(3);
		return Character.toLowerCase(nome.charAt(0)) + nome.substring(1);
	}

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		T anterior = this.object;
		this.object = object;
		Mapeamento m = Mapeamento.get(classe);
		tfCodigo.setValue(object != null ? m.valor(object, codigo) : null);
		tfDescricao.setValue(object != null ? m.valor(object, descricao) : null);
		// When old and new are equal non-null beans, no event is sent; clear() on an empty Lov
		// still fires, since both values are null.
		firePropertyChange("object", anterior, object);
	}

	@Override
	public Object getValue() {
		return object;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void setValue(Object valor) {
		setObject((T) valor);
	}

	@Override
	public void clear() {
		setObject(null);
	}

	@Override
	public void requestFocusComponent() {
		tfCodigo.requestFocusInWindow();
	}

	public TextField getTfCodigo() {
		return tfCodigo;
	}

	public TextField getTfDescricao() {
		return tfDescricao;
	}

	public void setPreferredSize(int largura) {
		setPreferredSize(largura, 27);
	}

	public void setPreferredSize(int largura, int altura) {
		// The minimum matches, so a GridBagLayout that is short of room keeps this size.
		setPreferredSize(new Dimension(largura, altura));
		setMinimumSize(new Dimension(largura, altura));
	}
}
