/*
 * Generates monthly receivable installments for vehicle owners. The user builds an owner list
 * through the FrameConsultaProprietario search dialog and a due-date list from an installment
 * count and a first due date, which TransacaoManager expands into dates. gerarParcelas checks both
 * lists plus the plan of account and the cost center. It then runs a Loader that calls
 * VeiculoManager.gerarMensalidades once per owner with the same due dates and the two checkbox
 * options. The two tables are the state that all button handlers share: tableProprietarios holds
 * Perfil rows and tableParcelas holds FormaPagamento rows.
 */
package truck.manager.gui.cadastro;

import base.gui.Botao;
import base.gui.annotation.Permissao;
import base.gui.cadastros.AbstractFrameCadastro;
import base.manager.local.FacadeFactoryLocal;
import base.manager.local.ManagerFacades;
import base.persistencia.tables.perfil.Perfil;
import base.security.Session;

import financeiro.gui.lov.CentroCustoDisponivelLov;
import financeiro.gui.lov.PlanoContaReceitaLov;
import financeiro.manager.TransacaoManager;
import financeiro.persistencia.tables.FormaPagamento;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;

import jdaap.exceptions.GuiException;
import jdaap.gui.FrameConfig;
import jdaap.gui.components.checkbox.Check;
import jdaap.gui.components.data.SQLData;
import jdaap.gui.components.label.Label;
import jdaap.gui.components.loader.Loader;
import jdaap.gui.components.panel.Panel;
import jdaap.gui.components.scroll.Scroll;
import jdaap.gui.components.table.CellConfig;
import jdaap.gui.components.table.TableBase;
import jdaap.gui.components.text.IntTextField;
import jdaap.gui.consulta.IResultConsulta;
import jdaap.gui.messages.MessagesDialog;
import jdaap.gui.util.Sorter;

import swa.persistency.exceptions.GenericException;

import truck.manager.cache.TruckManagerCache;
import truck.manager.facade.VeiculoManager;
import truck.manager.gui.consulta.FrameConsultaProprietario;

@Permissao(type = "FORM", value = "gerar.parcelas.proprietario")
public class FrameCadastroGerarMensalidadeProprietario extends AbstractFrameCadastro{

	public FrameCadastroGerarMensalidadeProprietario(Window window, boolean modal) {
			super(window, modal);
	}
	
	public void initComponents(){		
		initTelaInfo("Gerar Parcelas - Proprietário", "Informe as parcelas a serem geradas...", "gerar_parcelas_40.png");
		
		panelCenter.setLayout(new GridBagLayout());
		
		Panel panel = new Panel();
		panelProprietario = new Panel();		
		panelProprietario.setLineBorderTitle("Proprietários");
		
		ArrayList<CellConfig> columns = new ArrayList<CellConfig>();
		// The owner columns read the Perfil attributes idPerfil and nome.
		columns.add(new CellConfig("Código", "idPerfil", 40));
		columns.add(new CellConfig("Nome", "nome", 250));
		
		tableProprietarios = new TableBase(columns, true);
		
		Scroll scroll = new Scroll(tableProprietarios);
		scroll.setPreferredSize(new Dimension(400, 300));
		
		btAdicionarProprietario = new Botao(this, "Adicionar");
		btRemoverProprietario = new Botao(this, "Remover");
		
		btAdicionarProprietario.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				adicionarProprietarios();
			}
		});
		
		btRemoverProprietario.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				removerProprietarios();
			}
		});
		
		
		panelProprietario.add(scroll, grid().expandAll().width(3));
		panelProprietario.add(btAdicionarProprietario, grid().line(1).col(0));
		panelProprietario.add(btRemoverProprietario, grid().line(1).col(1));
		// The owners panel spans two grid rows in column 0, beside the parcel panel on row 0 and
		// the generation panel on row 1 of column 1.
		panel.add(panelProprietario, grid().height(2).expandAll());
		
		panelFormaPagamento = new Panel();
		panelFormaPagamento.setLineBorderTitle("Parcelas");		
		
		tfNumeroParcelas = new IntTextField();
		tfNumeroParcelas.setPreferredSize(100, 23);
		
		tfDataVencimento = new SQLData();
		
		btAdicionarParcelas = new Botao(this, "Adicionar Parcelas");
		btRemoverParcelas = new Botao(this, "Remover Parcelas");
		
		
		panelFormaPagamento.add(new Label("Nr. Parcelas:"), label().line(0).col(0));
		panelFormaPagamento.add(tfNumeroParcelas, grid().line(0).col(1));
		
		panelFormaPagamento.add(new Label("Data Vecto:"), label().line(1).col(0));
		panelFormaPagamento.add(tfDataVencimento, grid().line(1).col(1).fill());
		
		panelFormaPagamento.add(btAdicionarParcelas, grid().line(2).width(2).west().fill());
		
		columns = new ArrayList<CellConfig>();
		// Each parcel row shows the dataFixa of a FormaPagamento returned by
		// getVencimentosFormaPagamento.
		columns.add(new CellConfig("Data Vencimento", "dataFixa", 100));
				
				
		tableParcelas = new TableBase(columns, false);
		
		//adiciona os eventos
		btAdicionarParcelas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				adicionarDatasConformeParametros();
			}
		});
		btRemoverParcelas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				removerDatas();
			}
		});
		
		//cria o scroll da tabela de parcelas
		scroll = new Scroll(tableParcelas);
		scroll.setPreferredSize(new Dimension(150, 150));				
		
		panelFormaPagamento.add(btRemoverParcelas, grid().line(4).width(2).west().fill());
		panelFormaPagamento.add(scroll, grid().line(3).col(0).width(3).expandAll());
		
		panel.add(panelFormaPagamento, grid().line(0).col(1).both());
				
		/* * *
		 * 
		 * PAINEL DE GERACAO DE PARCELAS
		 * 
		 * * **/
		//cria o painel de geracao
		
		panelGerar = new Panel();
		panelGerar.setLineBorderTitle("Geração de Parcelas");
		
		// The html prefix lets Swing wrap the long checkbox text.
		tfSomarVeiculos = new Check("<html>Unificar valores de veículos do Mesmo proprietário");
		tfVerificarParcelaExistente = new Check("<html>Verificar parcelas já existentes");
		tfPlanoConta = new PlanoContaReceitaLov();
		tfCentroCusto = new CentroCustoDisponivelLov();
		
		tfPlanoConta.setPreferredSize(250, 23);
		tfCentroCusto.setPreferredSize(250, 23);
		
		panelGerar.add(new Label("Plano de Conta:"), label().line(0).col(0));
		panelGerar.add(tfPlanoConta, label().line(0).col(1));
		
		panelGerar.add(new Label("Centro de Custo:"), label().line(1).col(0));
		panelGerar.add(tfCentroCusto, label().line(1).col(1));
		
		panelGerar.add(tfSomarVeiculos, label().line(2).col(0).width(2).west());
		panelGerar.add(tfVerificarParcelaExistente, label().line(3).col(0).width(2).west());	
		
		btGerarParcelas = new Botao(this, "Gerar Parcelas");
		btGerarParcelas.addActionListener(new ActionListener() {			
			public void actionPerformed(ActionEvent e) {
				gerarParcelas();				
			}
		});
		
		btGerarParcelas.setPreferredSize(new Dimension(150, 25));
		panelGerar.add(btGerarParcelas, grid().line(4).col(0).width(2));
		
		panel.add(panelGerar, grid().line(1).col(1));
				
		// The inherited south panel is hidden, so generation happens only through btGerarParcelas.
		panelSouth.setVisible(false);
		// Both options start enabled and are passed as flags to gerarMensalidades.
		tfSomarVeiculos.setSelected(true);
		tfVerificarParcelaExistente.setSelected(true);
		
		panelCenter.add(panel, grid().expandAll().margin(5));
		
		// Preselects the cached default cost center, which the user can change before generating.
		tfCentroCusto.setObject(TruckManagerCache.getInstance().getCentroCustoDefault());
	}
	
	/**
	 * Builds a fixed-day FormaPagamento from the count and first date, asks TransacaoManager for
	 * its due dates, appends them to the rows already in tableParcelas, and renumbers all rows.
	 */
	public void adicionarDatasConformeParametros(){
		
		// *** VERIFICA SE OS CAMPOS DE PARAMETROS FORAM PREENCHIDOS ***
		if (tfNumeroParcelas.getText().equals("") || tfDataVencimento.getValue() == null ) {
			MessagesDialog.informMessage(this, "Número de Parcelas e Data de Vencimento devem ser preenchidos.");
			return;
		}
		
		//VERIFICA SE O NUMERO DE PARCELAS TA VALIDO
		Double porcentagem = null;
		try {
			// Count text that is not a number stops here with a message.
			porcentagem = new Double(tfNumeroParcelas.getText());		
			porcentagem = 100D / porcentagem;
			
		} catch (NumberFormatException e) {
			MessagesDialog.informMessage(this, "Número de Parcelas Inválido.");
			return;
		}
			
		
		// *** SEPARA A DATA EM DIA, MES E ANO *** 
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(tfDataVencimento.getValue());
		
		
		//cria novo objeto de forma de pagamento de acordo com os campos setados na tela
		FormaPagamento fp = new FormaPagamento();
		fp.setNumeroParcelas(new Integer(tfNumeroParcelas.getText()));
		fp.setDiaVencimento(calendar.get(Calendar.DATE));
		// Calendar.MONTH is zero-based, so adding 1 gives 1 to 12. For example, a date of 15 March
		// yields day 15, month 3 and its year.
		fp.setMesInicio(calendar.get(Calendar.MONTH)+1);
		fp.setAnoInicio(calendar.get(Calendar.YEAR));
		fp.setTipoVencimento("DIA_FIXO");
		
		ArrayList<FormaPagamento> parcelas = new ArrayList<FormaPagamento>();
		//pega os vencimentos da forma de pagamento
		try {
			TransacaoManager tm  = FacadeFactoryLocal.newInstance(TransacaoManager.class);
			// On failure the error is shown and the rows stay as they were.
			parcelas = tm.getVencimentosFormaPagamento(fp, Session.getUsuario());
		} catch (RemoteException e) {
			e.printStackTrace();
			MessagesDialog.showException(this, e);
			return;
		} catch (GenericException e) {
			e.printStackTrace();
			MessagesDialog.showException(this, e);
			return;
		}
		
		
		//pega os novos dados a serem adicionados
		// This separate list keeps the rows alive while the table's data is cleared below.
		ArrayList novosDadosOrdenados = new ArrayList();
		ArrayList novosDados = tableParcelas.getDados();
		// getDados gives the table's own list, so new dates are added after existing rows. For
		// example, 3 existing rows plus 2 new dates give 5 rows, and pressing the button again
		// keeps accumulating.
		novosDados.addAll(parcelas);
		
		//calcula a porcentagem por parcela
		 porcentagem = new Double(novosDados.size());
		 // This is the share of each row over all rows, new and old; for example, 4 rows give
		 // 25.0.
		 porcentagem = 100D / porcentagem;
		 
		// ** CORRIGE O ID DA PARCELA DE ACORDO COM OS NOVOS DADOS GERADOS **
		int i=1;
		// Ids are renumbered 1..n in list order, so old and new rows form one sequence; for
		// example, 3 old plus 2 new become 1 to 5.
		for(Object obj : novosDados){
			FormaPagamento fpl = (FormaPagamento) obj;
			fpl.setIdFormaPagamento(i++);
			novosDadosOrdenados.add(fpl);
		}
					
		//adiciona os novos dados
		tableParcelas.getDados().removeAll(tableParcelas.getDados());
		tableParcelas.getDados().addAll(novosDadosOrdenados);
		// Repaints the table so that the replaced rows show.
		tableParcelas.updateUI();
		
	}
	
	/**
	 * metodo que remove as datas conforme selecionado
	 */
	public void removerDatas(){
		// Removes only the selected rows; the ids of the remaining rows keep their values.
		tableParcelas.removeSelectedItens();
	}
	
	/**
	 * metodo que adiciona os proprietarios
	 */
	public void adicionarProprietarios(){
		
		FrameConsultaProprietario fc = new FrameConsultaProprietario(this, true,
				new IResultConsulta<ArrayList<Perfil>>() {
					// Runs with the owners picked in the search dialog: they are appended to the
					// table's rows, and the whole list is then replaced by a copy sorted by nome.
					public void resultConsulta(ArrayList<Perfil> al) {
						tableProprietarios.getDados().addAll(al);
						tableProprietarios.setDados(Sorter.sortByAttribute("nome", tableProprietarios.getDados(), true));						
					}
				});
		
		// Multiple selection lets several owners be added in one search.
		fc.setMultipleSelection(true);		
		new FrameConfig(fc);
	}
	
	
	/**
	 * metodo que remove os proprietarios
	 */
	public void removerProprietarios(){
		tableProprietarios.removeSelectedItens();
	}
	
	/**
	 * metodo que efetua a geracao das parcelas
	 */
	public void gerarParcelas(){
		
		// The checks run in this order: parcels, owners, plan of account, cost center. The first
		// failure shows its message and stops, so no generation starts.
		if(tableParcelas.getDados().size() == 0){
			MessagesDialog.informMessage(this, "Informe as parcelas a serem geradas");
			return;
		}
				
		if(tableProprietarios.getDados().size() == 0){
			MessagesDialog.informMessage(this, "Nenhum proprietário informado");
			return;
		}
		
		if( tfPlanoConta.getObject() == null){
			MessagesDialog.informMessage(this, "Selecione um plano de conta");
			tfPlanoConta.requestFocusComponent();
			return;
		}
		
		if(tfCentroCusto.getObject() == null){
			MessagesDialog.informMessage(this, "Selecione um centro de custo");
			tfCentroCusto.requestFocusComponent();
			return;
		}
		
		// The Loader calls executaAtividade once per owner. A failure for one owner is shown with
		// the owner's name and the next owner is still processed.
		Loader loader = new Loader(this, tableProprietarios.getDados()) {
			
			public void executaAtividade(Object obj) throws GuiException {
				Perfil perfil = (Perfil) obj;
				
				VeiculoManager vm = ManagerFacades.getInstance().getFacade(VeiculoManager.class);
				// Every owner is given the same due-date list, read from the table at the moment
				// that owner is processed.
				ArrayList<FormaPagamento> vectos = tableParcelas.getDados();
				
				try {
					
					// The flags ask the manager to unify the values of the same owner's vehicles
					// and to check for parcels that already exist.
					vm.gerarMensalidades(perfil, tfPlanoConta.getObject(), tfCentroCusto.getObject(), vectos, 
							tfSomarVeiculos.isSelected(), tfVerificarParcelaExistente.isSelected(), Session.getUsuario());
					
				} catch (RemoteException e) {
					e.printStackTrace();
					throw new GuiException(perfil.getNome() + ": " + e.getMessage());
				} catch (GenericException e) {
					e.printStackTrace();
					throw new GuiException(perfil.getNome() + ": " + e.getMessage());
				}
			}
			
			public String getStringItem(Object obj, int index) {
				// Progress text for each owner; for example, the first of 3 owners shows Gerando
				// Parcelas 1 de 3 followed by the name.
				return "Gerando Parcelas "+(index+1)+" de "+getDados().size()+" - "+((Perfil) obj).getNome();
			}
		};		
		
		// Starts the per-owner processing described above.
		loader.execute();
	}
	
	//CONTROLES DA TELA
	private SQLData tfDataVencimento;
	/**
	 * tableParcelas rows are FormaPagamento with ids 1..n, and tableProprietarios rows are Perfil.
	 */
	private TableBase tableParcelas, tableProprietarios;
	private Botao btAdicionarParcelas, btRemoverParcelas;
	private Panel panelFormaPagamento, panelGerar;
	private IntTextField tfNumeroParcelas;
	
	private Check tfSomarVeiculos, tfVerificarParcelaExistente;
	/**
	 * Filled at start-up with the cached default cost center and required before generating.
	 */
	private CentroCustoDisponivelLov tfCentroCusto;
	private PlanoContaReceitaLov tfPlanoConta;
	
	private Botao btGerarParcelas, btAdicionarProprietario, btRemoverProprietario;
	private Panel panelProprietario;

}
