/*
 * Extends the accounts-payable form so that each bill is charged to exactly one cost center.
 * initComponents rebuilds the layout with a cost-center lookup on row 4, hides the total-value
 * field and the multi-center panel, and preselects a default center. validaCampos requires that
 * lookup before running the parent's checks, and getCentrosCusto turns the chosen center into a
 * single full allocation. limparCampos restores the default after clearing. The default is fetched
 * once and cached in ccPadrao.
 */
package truck.manager.gui.cadastro;

import base.gui.annotation.Permissao;
import base.security.Session;

import financeiro.gui.cadastros.FrameCadastroContaPagar;
import financeiro.gui.lov.CentroCustoDisponivelLov;
import financeiro.persistencia.tables.CentroCusto;
import financeiro.persistencia.tables.ICentroCusto;
import financeiro.persistencia.tables.TransacaoCentroCusto;

import java.awt.Component;
import java.awt.Window;
import java.rmi.RemoteException;
import java.util.ArrayList;

import jdaap.gui.components.label.Label;
import jdaap.gui.messages.MessagesDialog;

import swa.persistency.exceptions.GenericException;

@Permissao(type = "FORM", value ="cadastro.conta.pagar")
public class FrameCadastroContaPagar2 extends FrameCadastroContaPagar{
	
	public FrameCadastroContaPagar2(Window window, boolean modal) {
		super(window, modal);
	}
	
	/**
	 * metodo que redefine a montagem dos componentes da tela
	 */
	@Override
	public void initComponents() {
		//monta os componentes especificos da conta a pagar
		super.initComponents();
		
		// Created after super.initComponents, so it can be placed into panel1 next to the parent's
		// fields that are re-added below.
		tfCentroCusto = new CentroCustoDisponivelLov();
		
		//MONTA A PARTE DO CENTRO DE CUSTO
		panel1.add(new Label("Centro de Custo:*"), label().line(4).col(0));
		panel1.add(tfCentroCusto, label().line(4).col(1).width(8).fill());
				
		//MONTA A PARTE DE INFORMACOES GERAIS
		panel1.add(lbValor,  label().line(5).col(0));
		panel1.add(tfValor, grid().line(5).col(1).west());
		
		panel1.add(lbNotaFiscal, label().line(6).col(0));
		panel1.add(tfNotaFiscal, grid().line(6).col(1).west());
		
		panel1.add(lbVecto, label().line(5).col(2));
		panel1.add(tfDataVencimento, grid().line(5).col(3));
		
		panel1.add(lbDataCompetencia, label().line(5).col(4));
		panel1.add(tfDataCompetencia, grid().line(5).col(5).west());
		
		panel1.add(lbNrParc, label().line(5).col(6));
		panel1.add(tfNrParcelas, grid().line(5).col(7));
		
		
		// These are hidden because getCentrosCusto below builds the allocation from this single
		// lookup instead.
		tfValorTotal.setVisible(false);
		panelCentrosCusto.setVisible(false);
		
		setTabOrder(new Component[] {		
				tfDescricao, 
				lovPlanoConta.getTfCodigo(), lovPlanoConta.getTfDescricao(), 
				lovFornecedor.getTfCodigo(), lovFornecedor.getTfDescricao(),
				tfCentroCusto.getTfCodigo(), tfCentroCusto.getTfDescricao(),
				tfValor, 				
				tfDataVencimento.getComponentEditor(), tfDataCompetencia.getComponentEditor(), tfNrParcelas,
				btSalvar, btSalvarPagar				
				
				});
		
		carregarCentroCustoPadrao();
		
	}

	/**
	 * metodo que redefine a validacao para esta classe
	 */
	@Override
	protected boolean validaCampos() {
		
		// Checked before super.validaCampos, so a missing center is reported first and the
		// parent's checks do not run.
		if(tfCentroCusto.getValue() == null){
			MessagesDialog.informMessage(this, "Informe o centro de custo");
			tfCentroCusto.requestFocusComponent();
			return false;
		}
		
		return super.validaCampos();
		
	}
	
	/**
	 * Cache for the default center. It stays null when the lookup fails or finds nothing, so the
	 * next call queries again.
	 */
	CentroCusto ccPadrao = null;
	/**
	 * metodo que carrega o centro de custo padrao do cliente da organizacao
	 */
	public void carregarCentroCustoPadrao(){
		
		if(ccPadrao == null ){
		
			CentroCusto cc = new CentroCusto();
			// The key object carries only the client id of the session's organization, and
			// findByPrimaryKey looks the center up by it.
			cc.setIdCliente(Session.getOrganizacao().getIdCliente());
			try {
				cc = (CentroCusto) with().findByPrimaryKey(cc, Session.getUsuario());
				
				if(cc != null)
					ccPadrao = cc;
				
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (GenericException e) {
				e.printStackTrace();
			}
		}
		
		// Runs even when nothing was found, in which case null is set on the lookup.
		tfCentroCusto.setObject(ccPadrao);
	}
	
	/**
	 * metodo que faz a limpeza dos campos
	 */
	@Override
	public void limparCampos(){
		super.limparCampos();
		
		carregarCentroCustoPadrao();
	}
	
	/**
	 * metodo que devolve o centro de custo
	 */
	public ArrayList<ICentroCusto> getCentrosCusto(){
		
		// Empty when no center is chosen; otherwise it holds one entry. For example, center 7
		// gives a single TransacaoCentroCusto with id 7 at 100 percent.
		ArrayList<ICentroCusto> centros = new ArrayList<ICentroCusto>();
		
		CentroCusto cc = (CentroCusto) tfCentroCusto.getValue();
		if(cc != null){
			TransacaoCentroCusto tcc = new TransacaoCentroCusto();
			tcc.setIdCentroCusto(cc.getIdCentroCusto());
			tcc.setPercentual(100D);
			
			centros.add(tcc);
		}
		
		return centros;
		
	}
	
	private CentroCustoDisponivelLov tfCentroCusto;
	
}
