/*
 * Reuses the owner-profile form as a form for vehicle owners and their vehicles. initComponents
 * drops two of the inherited tabs, then adds a vehicles tab and re-adds the observations panel.
 * The vehicles tab has a table and buttons for new, edit and remove. Every refresh of the profile
 * fields, every toggle of the active-only box and the end of every vehicle action reload the table
 * for the current profile. New and edit open FrameCadastroNovoVeiculo modally with the current
 * profile, and they need a profile to be selected.
 */
package truck.manager.gui.cadastro;

import base.gui.Botao;
import base.gui.annotation.Permissao;
import base.gui.cadastros.perfil.FrameCadastroPerfil;
import base.manager.local.ManagerFacades;
import base.security.Session;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JTable;

import jdaap.exceptions.GuiException;
import jdaap.gui.FrameConfig;
import jdaap.gui.components.checkbox.Check;
import jdaap.gui.components.panel.Panel;
import jdaap.gui.components.scroll.Scroll;
import jdaap.gui.components.table.CellConfig;
import jdaap.gui.components.table.TableBase;
import jdaap.gui.constructor.TelaController;
import jdaap.gui.consulta.IResultConsulta;
import jdaap.gui.messages.MessagesDialog;

import truck.manager.persistencia.tables.Veiculo;

@Permissao(type="FORM", value="veiculo.cadastro")
public class FrameCadastroVeiculo extends FrameCadastroPerfil {

	private Panel panelVeiculos;
	private Check tfSomenteVeiculosAtivos;
	private TableBase tableVeiculos;
	private Botao btNovoVeiculo, btEditarVeiculo, btRemoverVeiculo;
	
	public FrameCadastroVeiculo(Window window, boolean modal) {
		super(window, modal);
	}

	public FrameCadastroVeiculo(Integer idPerfil, Window d, boolean modal, IResultConsulta result) {
		super(idPerfil, d, modal, result);
	}

	public FrameCadastroVeiculo(Integer idPerfil, Window d, boolean modal) {
		super(idPerfil, d, modal);
	}

	@Override
	public void initComponents() {
		super.initComponents();
		initTelaInfo("Cadastro de Veículos/Proprietários", "Informe os dados do proprietário e seus veículos...", "veiculo_40.png");
		// Index 2 is removed before index 1 because removing 1 first would shift the later tab
		// down into position 1.
		jTabbedPane1.removeTabAt(2);
		jTabbedPane1.removeTabAt(1);
		panelVeiculos = new Panel();
		tfSomenteVeiculosAtivos = new Check("Somente veículos ativos");
		// Starts checked, so only ATIVO vehicles are listed until the user clears the box.
		tfSomenteVeiculosAtivos.setSelected(true);
		tfSomenteVeiculosAtivos.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				listarVeiculos();
			}
		});
		panelVeiculos.add(tfSomenteVeiculosAtivos, grid().line(0).fill());
		
		ArrayList<CellConfig> columns = new ArrayList<CellConfig>();
		columns.add(new CellConfig("ID", "idVeiculo", 50));
		columns.add(new CellConfig("Modelo", "modeloVeiculo", 100));
		columns.add(new CellConfig("Placa", "placa", 100));
		columns.add(new CellConfig("Valor Mens.", "valorMensalidade", 90));
		columns.add(new CellConfig("Cor", "corPredominante", 90));
		columns.add(new CellConfig("Vigência Seguro", "dataVigenciaSeguro", 120));
		columns.add(new CellConfig("Tipo", "tipo", 100));
		// _veiculoAlienado is used here as the property key for the lien column.
		columns.add(new CellConfig("Alienado", "_veiculoAlienado", 80));
		columns.add(new CellConfig("Status", "status", 80));
		// Selected rows are read both as a single item for editing and as a list for removal.
		tableVeiculos = new TableBase(columns, true);
		tableVeiculos.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		Scroll scroll = new Scroll(tableVeiculos);
		
		panelVeiculos.add(scroll, grid().line(1).expandAll());
		Panel panel1 = new Panel();
		btNovoVeiculo = new Botao(this, "Novo Veículo");
		btEditarVeiculo = new Botao(this, "Editar Veículo");
		btRemoverVeiculo = new Botao(this, "Remover Veículo");
		
		btNovoVeiculo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				novoVeiculo();
			}
		});
		
		btEditarVeiculo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				editarVeiculo();
			}
		});
		
		btRemoverVeiculo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				removerVeiculo();
			}
		});
		
		panel1.add(btNovoVeiculo, grid());
		panel1.add(btEditarVeiculo, grid());
		panel1.add(btRemoverVeiculo, grid());
		
		panelVeiculos.add(panel1, grid().line(2));
		
		jTabbedPane1.addTab("Veículos", panelVeiculos);
		// Observações is added after Veículos, so the vehicles tab comes before it in the tab
		// order.
		jTabbedPane1.addTab("Observações", panelOutros);
	}

	@Override
	public void changeState(boolean state) {
		super.changeState(state);
		// Guards calls made before initComponents has created the buttons; all three buttons are
		// created together, so checking one is enough.
		if (btNovoVeiculo != null) {
			btNovoVeiculo.setState(state);
			btEditarVeiculo.setState(state);
			btRemoverVeiculo.setState(state);
		}
	}

	@Override
	public void refreshCampos() {
		super.refreshCampos();
		// Keeps the vehicle table in step with whichever profile the base class has just loaded.
		listarVeiculos();
	}
	
	public void listarVeiculos() {
		// Cleared first so that, with no profile, the table is left empty rather than showing the
		// previous owner's vehicles.
		tableVeiculos.clear();
		if (perfil != null) {
			// Works as a query by example: only the profile id and, when the box is checked, the
			// status ATIVO are set on the search object.
			Veiculo veiculo = new Veiculo();
			veiculo.setIdPerfil(perfil.getIdPerfil());
			if (tfSomenteVeiculosAtivos.isSelected()) {
				veiculo.setStatus("ATIVO");
			}
			tableVeiculos.setDados(ManagerFacades.getInstance().finds(veiculo, Session.getUsuario()));
		}
	}
	
	public void novoVeiculo() {
		if (perfil != null) {
			FrameCadastroNovoVeiculo fc = new FrameCadastroNovoVeiculo(this, true, perfil);
			new FrameConfig(fc);
			// The form is created modal, and the list is reloaded after the FrameConfig call so
			// that a vehicle saved in the form appears.
			listarVeiculos();
		} else {
			MessagesDialog.informMessage(this, "Selecione um proprietário");
		}
	}
	
	public void editarVeiculo() {
		Veiculo veiculo = (Veiculo) tableVeiculos.getOnlySelectedItem();
		if (veiculo!= null) {
			if (perfil != null) {
				FrameCadastroNovoVeiculo fc = new FrameCadastroNovoVeiculo(this, true, perfil);
				// Passes the table's own row object to the edit form.
				fc.setObjeto(veiculo);
				new FrameConfig(fc);
				listarVeiculos();
			} else {
				MessagesDialog.informMessage(this, "Selecione um proprietário");
			}
		} else {
			MessagesDialog.informMessage(this, "Selecione um veículo");
		}
	}
	
	public void removerVeiculo() {
		ArrayList<Veiculo> veiculos = tableVeiculos.getSelectedItens();
		if (veiculos.size() > 0) {
			if (MessagesDialog.confirmMessageSimNao(this, "Remover", "Deseja remover os veículos selecionados?")) {
				// Each vehicle is deleted on its own; a failure shows its error and the loop goes
				// on with the rest, then the table is reloaded once.
				for (Veiculo veiculo : veiculos) {
					try {
						TelaController.getInstance().getManager().delete(veiculo);
					} catch (GuiException e) {
						e.printStackTrace();
						MessagesDialog.showException(this, e);
					}
				}
				listarVeiculos();
			}
		} else {
			MessagesDialog.informMessage(this, "Selecione um veiculo");
		}
	}
	
	@Override
	public void updateCadastroTipoPessoa() {
		super.updateCadastroTipoPessoa();
		// Runs after the base update so that the tab at index 1 stays enabled whatever the person
		// type.
		jTabbedPane1.setEnabledAt(1, true);
	}
	
	
}
