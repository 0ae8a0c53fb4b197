package base.manager.report;

import base.persistencia.tables.permissoes.Usuario;

import java.rmi.RemoteException;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import swa.persistency.annotation.RMI;
import swa.persistency.exceptions.GenericException;
import swa.persistency.manager.ObjectManager;

@RMI(RelatorioManagerImpl.class)
public interface RelatorioManager extends ObjectManager
{
	/**
	 * Fills the report "x.jasper", compiled from the resource relatorios/x.jrxml, on the server's
	 * database with the parameters.
	 */
	public JasperPrint gerarRelatorio(String nome, Map<String, Object> parametros, Usuario usuario) throws RemoteException, GenericException;
}
