/*
 * Vehicle search screen: a filter panel around the inherited search field, a result table of
 * Veiculo rows and buttons that act on the selected rows. getWhere turns each filled filter into
 * an SQL condition for the Veiculo select from getQuery, so every filter field must stay in step
 * with it. The two insurance shortcut buttons preset filter fields and then press btBuscar, and
 * the edit actions call pesquisar afterwards to reload the table.
 */
package truck.manager.gui.pesquisa;

import base.Application;
import base.gui.Botao;
import base.gui.annotation.Permissao;
import base.gui.components.lov.PerfilLov;
import base.gui.pesquisa.FramePesquisa;
import base.manager.local.FacadeFactoryLocal;
import base.persistencia.tables.perfil.Perfil;
import base.security.Session;

import financeiro.gui.cadastros.FrameCadastroFinanceiroPagador;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JTable;

import jdaap.gui.FrameConfig;
import jdaap.gui.components.combo.Combo;
import jdaap.gui.components.data.DateUtil;
import jdaap.gui.components.data.SQLData;
import jdaap.gui.components.label.Label;
import jdaap.gui.components.table.CellConfig;
import jdaap.gui.components.table.ColumnRenderer;
import jdaap.gui.components.text.IntTextField;
import jdaap.gui.messages.MessagesDialog;

import swa.persistency.engine.Util;
import swa.persistency.exceptions.GenericException;
import swa.persistency.manager.ObjectManager;

import truck.manager.gui.cadastro.FrameCadastroNovoVeiculo;
import truck.manager.gui.cadastro.FrameCadastroVeiculo;
import truck.manager.persistencia.tables.Veiculo;

@Permissao(type = "FORM", value = "pesquisa.veiculo")
public class FramePesquisaVeiculo extends FramePesquisa {
	
	/**
	 * Static and shared by every instance; the "a Vencer" button label reads it once in
	 * initComponents, while its listener reads the current value on each click, so a later change
	 * moves the date range but not the label.
	 */
	public static int diasVectoSeguro = 40;
	
	private Botao btDadosProprietario;
	private Botao btDadosVeiculo;
	private Botao btFinanceiroProprietario;
	private Botao btAlterarValor;
	private PerfilLov tfProprietario;
	private SQLData tfDataVectoSeguroInicio;
	private SQLData tfDataVectoSeguroFim;
	private Combo tfSituacaoVeiculo;
	private Combo tfTipo;
	private Botao btSegurosVencidos;
	private Botao btSegurosAVencer;
	private IntTextField tfAnoModeloInicio;
	private IntTextField tfAnoModeloFim;
	private SQLData tfDataVistoriaInicio;
	private SQLData tfDataVistoriaFim;
	
	public FramePesquisaVeiculo(Window parent, boolean modal) {
		super(parent, modal);
	}
	
	@Override
	public void initComponents() {
		super.initComponents();
		
		
		initTelaInfo("Pesquisa de Veículos", "Pesquisa de Veiculos...", "");
		btDadosProprietario = new Botao(this, "Dados do Proprietário");
		btDadosVeiculo = new Botao(this, "Dados do Veículo");
		btFinanceiroProprietario = new Botao(this, "Visualizar Financeiro");
		btAlterarValor = new Botao(this, "Alterar Valor");
		
		tfProprietario = new PerfilLov();
		tfDataVectoSeguroInicio = new SQLData();
		tfDataVectoSeguroFim = new SQLData();
		
		btSegurosVencidos = new Botao(this, "Seg. Vencidos");
		btSegurosAVencer = new Botao(this, "Seg. a Vencer (" + diasVectoSeguro + " dias)");
		tfSituacaoVeiculo = new Combo();
		tfTipo = new Combo();
		
		tfAnoModeloInicio = new IntTextField();
		tfAnoModeloFim = new IntTextField();
		
		tfDataVistoriaInicio = new SQLData();
		tfDataVistoriaFim = new SQLData();

		tfAnoModeloInicio.setWidth(50);
		tfAnoModeloFim.setWidth(50);
		
		// Item entries are separated by ";" and each pairs a stored value with its shown text; the
		// first entry stores a blank value that means no filter.
		tfSituacaoVeiculo.setItens(" ,-- Todos --;ATIVO,ATIVO;INATIVO,INATIVO");
		tfTipo.setItens(" ,TODOS;CAVALO_MECANICO,CAVALO MECÂNICO;CARRETA,CARRETA;CAMINHAO,CAMINHÃO;OUTROS,OUTROS");
		
		//default para tela
		tfSituacaoVeiculo.setValue("ATIVO");
		
		
		panelSearch.remove(tfSearch);
		panelSearch.remove(btBuscar);
		
		
		
		panelSearch.add(new Label("Buscar:"), label().line(0).col(0));
		panelSearch.add(tfSearch, grid().line(0).col(1).width(7).fill());
		
		panelSearch.add(new Label("Proprietario:"), label().line(2).col(0));
		panelSearch.add(tfProprietario, grid().line(2).col(1).fill().width(7));
		
		panelSearch.add(new Label("Vecto Seguro:"), label().line(3).col(0));
		panelSearch.add(tfDataVectoSeguroInicio, grid().line(3).col(1));
		panelSearch.add(new Label("Até:"), label().line(3).col(2));
		panelSearch.add(tfDataVectoSeguroFim, grid().line(3).col(3).west());
		
		panelSearch.add(new Label("Ano Modelo de:"), label().line(3).col(4));
		panelSearch.add(tfAnoModeloInicio, grid().line(3).col(5).west());
		panelSearch.add(new Label("Até:"), label().line(3).col(6));
		panelSearch.add(tfAnoModeloFim, grid().line(3).col(7).west());
		
		panelSearch.add(new Label("Data Vistoria:"), label().line(4).col(0));
		panelSearch.add(tfDataVistoriaInicio, grid().line(4).col(1));
		panelSearch.add(new Label("Até:"), label().line(4).col(2));
		panelSearch.add(tfDataVistoriaFim, grid().line(4).col(3).west());
		
		
		panelSearch.add(new Label("Status:"), label().line(5).col(0));
		panelSearch.add(tfSituacaoVeiculo, grid().line(5).col(1).west().fill());
		
		panelSearch.add(new Label("Tipo:"), label().line(5).col(2));
		panelSearch.add(tfTipo, grid().line(5).col(3).west());
		
		panelSearch.add(btSegurosVencidos, label().line(5).col(4));
		panelSearch.add(btSegurosAVencer, grid().line(5).col(5).width(3));
		
		panelSearch.add(btBuscar, grid().line(5).col(10));
		
		
		
		
		
		
		
		//eventos
		btDadosProprietario.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dadosProprietario();
			}
		});
		
		btDadosVeiculo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dadosVeiculo();
			}
		});
		
		btFinanceiroProprietario.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				visualizarFinanceiroPagador();
			}
		});
		
		btSegurosVencidos.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// Leaves end date = today and no start date, so the search finds active vehicles
				// whose insurance date is today or earlier; the type, model year and inspection
				// filters keep whatever the user had entered.
				tfSearch.clear();
				tfProprietario.clear();
				tfDataVectoSeguroInicio.clear();
				tfDataVectoSeguroFim.setValue(DateUtil.getSQLDate());
				tfSituacaoVeiculo.setValue("ATIVO");
				
				btBuscar.doClick();
			}
		});
		
		
		//eventos
		btSegurosAVencer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// Like the expired shortcut, this clears only the text and owner filters and
				// leaves type, model year and inspection values in place.
				tfSearch.clear();
				tfProprietario.clear();
				// Both bounds are inclusive. From day D this covers D up to D+diasVectoSeguro.
				tfDataVectoSeguroInicio.setValue(DateUtil.getSQLDate());
				// With diasVectoSeguro = 40 and today D, the range is D to D+40.
				tfDataVectoSeguroFim.setValue(DateUtil.adicionaDias(DateUtil.getSQLDate(), diasVectoSeguro));
				tfSituacaoVeiculo.setValue("ATIVO");
				
				btBuscar.doClick();
			}
		});
		
		btAlterarValor.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				alterarValorEmLote();
			}
		});
		
		
		panelSouth.add(btDadosProprietario);
		panelSouth.add(btDadosVeiculo);
		panelSouth.add(btFinanceiroProprietario);
		panelSouth.add(btAlterarValor);
		
		panelSouth.setVisible(true);
		
	}




	@Override
	protected Dimension getTablePreferedSize() {
		return new Dimension(100, 100);
	}

	
	/**
	 * Sets the same monthly value on every selected vehicle and updates each one on its own. A
	 * failed update shows its error and the loop goes on, so some vehicles may be saved and others
	 * not. Cancelling the input (null) changes nothing.
	 */
	protected void alterarValorEmLote(){
		// Works on every selected row, not just one, unlike the other actions on this screen.
		ArrayList<Veiculo> veiculos = table.getSelectedItens();
		if(veiculos.isEmpty()){
			MessagesDialog.informMessage(this, "Nenhum veículo selecionado");
			return;
		}
		
		Double valor = MessagesDialog.inputDouble(this, "Informe o valor", "Alterar Valor", "");
		if(valor != null){
			for(Veiculo veiculo : veiculos){
				veiculo.setValorMensalidade(valor);
				
				// Called for each vehicle right before its own update, with the current session
				// user.
				veiculo.setDadosBasicos(Session.getUsuario(), false);
				try {
					with().update(veiculo, Session.getUsuario());
				} catch (RemoteException e) {
					e.printStackTrace();
					MessagesDialog.showException(this, e);
				} catch (GenericException e) {
					e.printStackTrace();
					MessagesDialog.showException(this, e);
				}
			}
			
			// Runs after the loop even when some updates failed, so the table shows what was
			// actually saved.
			pesquisar();
		}
		
	}
	
	protected void dadosVeiculo() {
		// Looks up the owner profile by the vehicle's idPerfil so the vehicle form can open under
		// that owner.
		Veiculo veiculo = (Veiculo) table.getOnlySelectedItem();
		
		if(veiculo != null){
			Perfil perfil = new Perfil();
			perfil.setIdPerfil(veiculo.getIdPerfil());
			try {
				ObjectManager om = FacadeFactoryLocal.newInstance(ObjectManager.class);
				perfil = (Perfil) om.findByPrimaryKey(perfil, Session.getUsuario());
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (GenericException e) {
				e.printStackTrace();
			}
			
			if(perfil != null){
				FrameCadastroNovoVeiculo fc = new FrameCadastroNovoVeiculo(this, true, perfil);
				fc.setObjeto(veiculo);
				
				new FrameConfig(fc);
				pesquisar();
			}else{
				MessagesDialog.informMessage(this, "Selecione um proprietário");
			}
		}else{
			MessagesDialog.informMessage(this, "Selecione um veículo");
		}
	}
	
	protected void dadosProprietario() {
		// With no single selected vehicle the action does nothing and shows no message.
		Veiculo veiculo = (Veiculo) table.getOnlySelectedItem();
		if(veiculo == null) return;
		
		// Opened non-modal under the application's main frame, keyed only by the owner's id.
		FrameCadastroVeiculo fc = 
			new FrameCadastroVeiculo(veiculo.getIdPerfil(), Application.getFramePrincipal(), false);
		new FrameConfig(fc);
	}


	protected String getQuery() {
		return new Veiculo().toSelect();
	}
	
	protected String getWhere() {
		// Each condition starts with " and ", so the result is meant to follow conditions already
		// present in the query; with no filter set it is a single space.
		String where = " ";
		
		if(tfProprietario.getObject() != null){
			where += " and p.id_perfil = " + tfProprietario.getObject().getIdPerfil() + " ";
		}
		
		// Dates are written as quoted literals through Util.dateFormat, and both insurance bounds
		// are inclusive, matching the shortcut buttons.
		if(tfDataVectoSeguroInicio.getValue() != null){
			where += " and v.data_vigencia_seguro >= '" +
				Util.dateFormat.format(tfDataVectoSeguroInicio.getValue()) + "' ";
		}
		
		if(tfDataVectoSeguroFim.getValue() != null){
			where += " and v.data_vigencia_seguro <= '" +
				Util.dateFormat.format(tfDataVectoSeguroFim.getValue()) + "' ";
		}
		
		// Inspection date bounds work the same way as the insurance ones, each applied only when
		// filled.
		if(tfDataVistoriaInicio.getValue() != null){
			where += " and v.data_vistoria >= '" +
				Util.dateFormat.format(tfDataVistoriaInicio.getValue()) + "' ";
		}
		
		if(tfDataVistoriaFim.getValue() != null){
			where += " and v.data_vistoria <= '" +
				Util.dateFormat.format(tfDataVistoriaFim.getValue()) + "' ";
		}
		
		// A non-empty status value becomes an exact match on v.status; the form starts with
		// "ATIVO", so inactive vehicles are hidden until the user changes it.
		if(!tfSituacaoVeiculo.getValue().equals("")){
			where += " and v.status = '" + tfSituacaoVeiculo.getValue() + "' ";
		}
		
		if(!tfTipo.getValue().trim().equals("")){
			where += " and v.tipo = '" + tfTipo.getValue() + "' ";
		}
		
		
		// Model year bounds are inclusive and each one applies only when its field holds a number.
		if(tfAnoModeloInicio.getValue() != null){
			where += " and v.ano_modelo >= '" + tfAnoModeloInicio.getValue() + "' ";
		}
		
		if(tfAnoModeloFim.getValue() != null){
			where += " and v.ano_modelo <= '" + tfAnoModeloFim.getValue() + "' ";
		}
		
		return where;
	}
	

	@Override
	protected Veiculo newInstanceClass() {
		return new Veiculo();
	}

	@Override
	protected Integer getLimit() {
		return null;
	}

	@Override
	protected Class getClasse() {
		return Veiculo.class;
	}

	@Override
	protected String getGroupByDefault() {
		return null;
	}


	@Override
	protected String getOrderByDefault() {
		// Default listing groups vehicles by owner name, then by model.
		return " order by p.nome, v.modelo_veiculo ";
	}

	@Override
	protected String[] getFieldsSearch() {
		// Columns handed to the base search for the free text typed in tfSearch.
		return new String[]{"p.nome", "v.placa", "v.modelo_veiculo", "v.renavam", "p.cpf"};
	}
	
	public ArrayList<CellConfig> getColumnsConfig() {

		ArrayList<CellConfig> columns = new ArrayList<CellConfig>();
		
		columns.add(new CellConfig("Nr.", "$nr", 50));
		columns.add(new CellConfig("Cod. Propr.", "idPerfil", 50));
		columns.add(new CellConfig("Proprietario", "_nome", 150));
		columns.add(new CellConfig("Cod. Veiculo", "idVeiculo", 50));
		columns.add(new CellConfig("Veiculo", "modeloVeiculo", 110));
		columns.add(new CellConfig("Cor", "corPredominante", 60));
		columns.add(new CellConfig("Placa", "placa", 70));
		columns.add(new CellConfig("Ano Modelo", "anoModelo", 60));
		// The header text "Status" is what updateRenderers looks for, so renaming it turns off the
		// status colouring.
		columns.add(new CellConfig("Status", "status", 120));
		
		columns.add(new CellConfig("Vecto Seguro", "dataVigenciaSeguro", 110));
		columns.add(new CellConfig("Vistoria", "dataVistoria", 110));
		columns.add(new CellConfig("Valor Mens.", "valorMensalidade", 110));
		
		columns.add(new CellConfig("CPF", "_cpf", 100));
		columns.add(new CellConfig("Telefone", "_telefone", 100));
		columns.add(new CellConfig("Celular", "_celular", 100));
		columns.add(new CellConfig("Email", "_email", 100));
		columns.add(new CellConfig("Cidade", "_cidade", 100));
		columns.add(new CellConfig("UF", "_uf", 100));
		

		columns.add(new CellConfig("Renavam", "renavam", 100));
		columns.add(new CellConfig("Chassi", "chassi", 100));
		columns.add(new CellConfig("Tipo", "tipo", 100));
		
		
		return columns;
	}
	
	@Override
	public void updateFilters() {}

	
	public void updateRenderers() {
		ArrayList<String> cols = new ArrayList<String>();
		// The current column headers are copied into a list so the renderer is only installed when
		// a "Status" column exists.
		cols.addAll(Arrays.asList(table.getModelBase().getColumns()));
		
		//format status
		if(cols.contains("Status")){
			table.getColumn("Status").setCellRenderer(new ColumnRenderer(){
				public Component getTableCellRendererComponent(JTable tableB, Object value, boolean isSelected, boolean hasFocus, int row,
						int column) {
					// Reads the vehicle for the painted row by its row index from the table's data
					// list, not from the cell value.
					Veiculo veiculo = (Veiculo) FramePesquisaVeiculo.this.table.getDados().get(row);
					Component comp =  super.getTableCellRendererComponent(tableB, value, isSelected, hasFocus, row, column);
					
					if(veiculo != null){
						// ATIVO is painted green, INATIVO orange and any other status black; a
						// null vehicle keeps the default background.
						if("ATIVO".equals(veiculo.getStatus())) {
							comp.setBackground(new Color(128, 255, 128));
						}else if("INATIVO".equals(veiculo.getStatus())) {
							comp.setBackground(new Color(255, 192, 128));
						}else{
							comp.setBackground(Color.BLACK);
						}
					}
					return comp;
				}
			});
		}
	}
	
	
	
	
	
	
	/**
	 * Opens the owner's financial form. If the lookup throws, its error is shown and no form opens.
	 * With no selection it does nothing.
	 */
	protected void visualizarFinanceiroPagador(){
		Veiculo veiculo = (Veiculo) table.getOnlySelectedItem();
		if(veiculo == null) return;
		
		Perfil perfil = new Perfil();
		perfil.setIdPerfil(veiculo.getIdPerfil());
		try {
			ObjectManager om = FacadeFactoryLocal.newInstance(ObjectManager.class);
			perfil = (Perfil) om.findByPrimaryKey(perfil, Session.getUsuario());
			// Opened non-modal with the profile found by the lookup.
			FrameCadastroFinanceiroPagador fc = new FrameCadastroFinanceiroPagador(this, false, perfil);
			new FrameConfig(fc);
		} catch (RemoteException e) {
			e.printStackTrace();
			MessagesDialog.showException(this, e);
		} catch (GenericException e) {
			e.printStackTrace();
			MessagesDialog.showException(this, e);
		}
		
	}
}
