package financeiro.manager;

import base.persistencia.tables.permissoes.Usuario;

import financeiro.manager.impl.BoletoManagerImpl;
import financeiro.persistencia.tables.BoletoRemessa;
import financeiro.persistencia.tables.MetodoRecebimento;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.jboleto.remessa.Remessa;

import swa.persistency.annotation.RMI;
import swa.persistency.exceptions.GenericException;
import swa.persistency.manager.ObjectManager;

/**
 * Remittance helpers: split checks, file settings, instructions and the registration of the
 * boletos sent.
 */
@RMI(BoletoManagerImpl.class)
public interface BoletoManager extends ObjectManager
{
	/**
	 * Names the boletos without a cost-centre split; "" when every one has it.
	 */
	public String validaBoletoRateioUnidadeFisica(ArrayList<BoletoRemessa> boletos) throws RemoteException, GenericException;

	/**
	 * Names the boletos whose split does not add up to 100%; "" when every one does.
	 */
	public String validaBoletoRateio100(ArrayList<BoletoRemessa> boletos, String classArquivoRemessa) throws RemoteException, GenericException;

	/**
	 * The settings of the method's next remittance file; null when the method is not found.
	 */
	public Remessa findConfigRemessa(MetodoRecebimento mr, Usuario usuario) throws RemoteException, GenericException;

	public ArrayList<BoletoRemessa> calculaInstrucoesBoletoRemessa(ArrayList<BoletoRemessa> boletos, Usuario usuario) throws RemoteException, GenericException;

	/**
	 * Registers the boletos whose detail lines the integrated file holds.
	 */
	public void registrarBoletosNexxera(ArrayList<BoletoRemessa> boletos, List<String> linhas, MetodoRecebimento mr, Date dataRemessa, Usuario usuario) throws RemoteException, GenericException;

	/**
	 * Marks the boletos sent on that date in that file and advances their method's sequence.
	 */
	public void registrarBoletosRemessaBancaria(ArrayList<BoletoRemessa> boletos, Date dataRemessa, String arquivo, Usuario usuario) throws RemoteException, GenericException;
}
