package truck.manager.gui.cadastro;

import base.gui.annotation.Permissao;
import base.security.Session;

import financeiro.gui.cadastros.FrameCadastroContaReceber3;
import financeiro.persistencia.tables.CentroCusto;

import java.awt.Window;
import java.rmi.RemoteException;

import swa.persistency.exceptions.GenericException;

/**
 * classe usada no truck para adicionar o controle do centro de custo padrao
 */
@Permissao(type = "FORM", value= "cadastro.conta.receber")
public class FrameCadastroContaReceberTruck extends FrameCadastroContaReceber3 {

	/**
	 * Receivables form that fills in the client's default cost center and hides the physical unit
	 * fields.
	 */
	public FrameCadastroContaReceberTruck(Window window, boolean modal) {
		super(window, modal);
	}
	
	/**
	 * metodo que inicializa os componentes
	 */
	@Override
	public void initComponents() {
		super.initComponents();
	
		// Runs after super.initComponents(), so lovCentroCusto already exists.
		carregarCentroCustoPadrao();
		lbUnidadeFisica.setVisible(false);
		lovUnidadeFisica.setVisible(false);
	}
	
	CentroCusto ccPadrao = null;
	
	/**
	 * metodo que carrega o centro de custo padrao do cliente da organizacao
	 */
	public void carregarCentroCustoPadrao(){
		
		// Cached per frame. The lookup is retried on later calls only while it is still null.
		if(ccPadrao == null ){
		
			CentroCusto cc = new CentroCusto();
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
		
		// Sets null when no default was found.
		lovCentroCusto.setObject(ccPadrao);
	}
	
	/**
	 * metodo que limpa os campos
	 */
	@Override
	public void limparCampos(){
		super.limparCampos();
		
		// Clearing restores the default cost center.
		carregarCentroCustoPadrao();
	}

}
