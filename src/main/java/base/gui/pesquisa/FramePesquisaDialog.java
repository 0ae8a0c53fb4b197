/*
 * Search screen with a Selecionar button and double click that pass the picked rows to the
 * IResultConsulta given to the constructor. The constructor lays this out and sets single
 * selection. Unless isConsultarDefault() returns false, it then runs the search at once.
 */
package base.gui.pesquisa;

import base.gui.Botao;

import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.ListSelectionModel;

import jdaap.gui.consulta.IResultConsulta;
import jdaap.gui.messages.MessagesDialog;

/**
 * Look-up over a search: Selecionar (or a double click) hands the chosen row, or the list of
 * chosen rows with multiple selection, to the IResultConsulta and closes.
 */
public abstract class FramePesquisaDialog extends FramePesquisa {
	protected FramePesquisa framePesquisa;
	@SuppressWarnings("rawtypes")
	private IResultConsulta resultConsulta;
	private boolean multipleSelection;

	public FramePesquisaDialog(Window parent, boolean modal) {
		this(parent, modal, null);
	}

	@SuppressWarnings("rawtypes")
	public FramePesquisaDialog(Window parent, boolean modal, IResultConsulta resultConsulta) {
		super(parent, modal);
		this.resultConsulta = resultConsulta;
		framePesquisa = this;
		initLayout();
		setMultipleSelection(false);
		if (isConsultarDefault()) {
			pesquisar();
		}
	}

	protected abstract String getTitulo();

	public boolean isConsultarDefault() {
		return true;
	}

	public void initLayout() {
		initTelaInfo(getTitulo(), "Informe o texto da busca e selecione...", null);
		Botao btSelecionar = new Botao(this, "Selecionar");
		btSelecionar.addActionListener(e -> selecionar());
		panelSouth.add(btSelecionar);
		// Undoes FramePesquisa hiding the south panel, which now holds Selecionar.
		panelSouth.setVisible(true);
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					selecionar();
				}
			}
		});
	}

	/**
	 * Sets the table's selection mode to match what selecionar hands back.
	 */
	public void setMultipleSelection(boolean multipleSelection) {
		this.multipleSelection = multipleSelection;
		table.setSelectionMode(multipleSelection ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
	}

	@SuppressWarnings("unchecked")
	public void selecionar() {
		ArrayList<?> itens = table.getSelectedItens();
		// With nothing selected, the user is told so and the dialog stays open.
		if (itens.isEmpty()) {
			MessagesDialog.informMessage(this, "Selecione um registro.");
			return;
		}
		if (resultConsulta != null) {
			// With multiple selection the whole list is passed, otherwise only the first selected
			// row; with a null IResultConsulta the dialog just closes.
			resultConsulta.resultConsulta(multipleSelection ? itens : itens.get(0));
		}
		dispose();
	}
}
