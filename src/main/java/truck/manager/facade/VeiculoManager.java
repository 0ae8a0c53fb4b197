/*
 * Remote interface, implemented by VeiculoManagerImpl, that generates monthly-fee transactions for
 * a profile's vehicles over a list of due dates.
 */
package truck.manager.facade;

import base.persistencia.tables.perfil.Perfil;
import base.persistencia.tables.permissoes.Usuario;

import financeiro.persistencia.tables.CentroCusto;
import financeiro.persistencia.tables.FormaPagamento;
import financeiro.persistencia.tables.PlanoConta;
import financeiro.persistencia.tables.Transacao;

import java.rmi.RemoteException;
import java.util.ArrayList;

import swa.persistency.annotation.RMI;
import swa.persistency.exceptions.GenericException;
import swa.persistency.manager.ObjectManager;

import truck.manager.facade.impl.VeiculoManagerImpl;

@RMI(VeiculoManagerImpl.class)
public interface VeiculoManager extends ObjectManager
{
	/**
	 * With somarVeiculos, all vehicles for a due date share one transaction; otherwise each
	 * vehicle gets its own. verificarParcelaExistente skips vehicles already billed in that month.
	 */
	public ArrayList<Transacao> gerarMensalidades(Perfil perfil, PlanoConta planoConta, CentroCusto centroCusto, ArrayList<FormaPagamento> parcelas, boolean somarVeiculos, boolean verificarParcelaExistente, Usuario usuario) throws GenericException,RemoteException;
}
