/*
 * Gives every registration dialog the same frame: a white header with a bold title and a
 * description, a centre panel for the form, and a right-aligned button row. The constructor builds
 * this frame, then has TelaController create the annotated fields, then calls the subclass's
 * initComponents. Subclasses therefore lay out their form in initComponents, not in their own
 * constructor. Server work goes through with(), which asks ManagerFacades for a facade and
 * defaults to ObjectManager. Validation and clearing are delegated to TelaController.
 */
package base.gui.cadastros;

import base.manager.local.ManagerFacades;
import base.manager.report.RelatorioManager;
import base.security.Session;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutFocusTraversalPolicy;

import jdaap.gui.components.panel.Grid;
import jdaap.gui.constructor.TelaController;
import jdaap.gui.images.GenImage;
import jdaap.gui.messages.MessagesDialog;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;

import swa.persistency.manager.ObjectManager;

/**
 * Base of the program's screens: a title area, panelCenter and panelSouth. The @Component fields
 * are created before initComponents, which the constructor calls.
 */
public abstract class AbstractFrameCadastro extends JDialog {
	private final JLabel lbTitulo = new JLabel();
	private final JLabel lbDescricao = new JLabel();
	protected JPanel panelCenter = new JPanel(new BorderLayout());
	protected JPanel panelSouth = new JPanel(new FlowLayout(FlowLayout.RIGHT));

	public AbstractFrameCadastro(Window owner, boolean modal) {
		// true blocks the whole application until the dialog closes; false leaves the other
		// windows usable.
		super(owner, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		JPanel panelInfo = new JPanel(new BorderLayout(10, 0));
		panelInfo.setBackground(Color.WHITE);
		panelInfo.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
		lbTitulo.setFont(lbTitulo.getFont().deriveFont(Font.BOLD, 16f));
		panelInfo.add(lbTitulo, BorderLayout.CENTER);
		panelInfo.add(lbDescricao, BorderLayout.SOUTH);
		add(panelInfo, BorderLayout.NORTH);
		add(panelCenter, BorderLayout.CENTER);
		add(panelSouth, BorderLayout.SOUTH);
		// This runs while the subclass is only partly constructed. A subclass field with its own
		// initializer is assigned only after this constructor returns, so it would overwrite
		// anything set here or in initComponents.
		TelaController.getInstance().criarComponentes(this);
		initComponents();
	}

	protected abstract void initComponents();

	public void initTelaInfo(String titulo, String descricao, String icone) {
		setTitle(titulo);
		lbTitulo.setText(titulo);
		lbTitulo.setIcon(GenImage.getInstance().getIcon(icone));
		lbDescricao.setText(descricao);
	}

	public Grid grid() {
		return Grid.grid();
	}

	public Grid label() {
		return Grid.label();
	}

	public ObjectManager with() {
		return with(ObjectManager.class);
	}

	public <T> T with(Class<T> facade) {
		return ManagerFacades.getInstance().getFacade(facade);
	}

	public Window getWindowOwner() {
		return getOwner();
	}

	protected boolean validaCampos() {
		return TelaController.getInstance().validar(this);
	}

	/**
	 * Refreshes the fields with a null object, the same call refreshCampos makes for a new record.
	 */
	public void limparCampos() {
		TelaController.getInstance().atualizar(this, null);
	}

	/**
	 * Tab and Shift-Tab cycle through ordem and wrap around. With [a, b, c], the component after c
	 * is (2+1)%3 = 0, which is a, and the one before a is (0+3-1)%3 = 2, which is c. Focus on a
	 * component not in the array falls back to the layout order.
	 */
	public void setTabOrder(final Component[] ordem) {
		final List<Component> lista = Arrays.asList(ordem);
		setFocusTraversalPolicy(new LayoutFocusTraversalPolicy() {
			@Override
			public Component getComponentAfter(Container raiz, Component atual) {
				int i = lista.indexOf(atual);
				return i < 0 ? super.getComponentAfter(raiz, atual) : ordem[(i + 1) % ordem.length];
			}

			@Override
			public Component getComponentBefore(Container raiz, Component atual) {
				int i = lista.indexOf(atual);
				return i < 0 ? super.getComponentBefore(raiz, atual) : ordem[(i + ordem.length - 1) % ordem.length];
			}
		});
	}

	/**
	 * Fills the report on the server and shows it in a viewer window, modal when asked.
	 */
	public void visualizaRelatorio(Component owner, Map<String, Object> parametros, String nome, boolean modal) {
		try {
			// The report is filled with the logged-in user. Any failure, here or in the viewer, is
			// printed and shown over owner.
			JasperPrint print = with(RelatorioManager.class).gerarRelatorio(nome, parametros, Session.getUsuario());
			JDialog viewer = new JDialog(this, getTitle(), modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
			viewer.add(new JRViewer(print));
			viewer.setSize(900, 700);
			viewer.setLocationRelativeTo(owner);
			viewer.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
			MessagesDialog.showException(owner, e);
		}
	}
}
