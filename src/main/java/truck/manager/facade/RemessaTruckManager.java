/*
 * Remote interface whose @RMI annotation names RemessaTruckManagerImpl as the implementation. Its
 * method builds a bank remittance file for a set of boletos under a receiving method and returns
 * it as an RMIFile.
 */
package truck.manager.facade;

import base.persistencia.tables.file.RMIFile;
import base.persistencia.tables.permissoes.Usuario;

import financeiro.persistencia.tables.BoletoRemessa;
import financeiro.persistencia.tables.MetodoRecebimento;

import java.rmi.RemoteException;
import java.util.ArrayList;

import swa.persistency.annotation.RMI;
import swa.persistency.exceptions.GenericException;
import swa.persistency.manager.ObjectManager;

import truck.manager.facade.impl.RemessaTruckManagerImpl;

@RMI(RemessaTruckManagerImpl.class)
public interface RemessaTruckManager extends ObjectManager
{
	/**
	 * The implementation returns null when isValidaRemessa is true and the boletos fail
	 * validation.
	 */
	public RMIFile gerarRemessaBancaria(MetodoRecebimento mr, ArrayList<BoletoRemessa> boletos, boolean isRemessaAlteracao, boolean isValidaRemessa, Usuario usuario) throws RemoteException, GenericException;
}
