/*
 * Server side of report generation. Each report is compiled once from its jrxml resource and
 * cached by name, and each call fills it over a fresh database connection.
 */
package base.manager.report;

import base.persistencia.tables.permissoes.Usuario;

import java.io.InputStream;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import swa.persistency.DataModulo;
import swa.persistency.exceptions.GenericException;
import swa.persistency.manager.impl.ObjectManagerImpl;

public class RelatorioManagerImpl extends ObjectManagerImpl implements RelatorioManager
{
	private static final long serialVersionUID = 1L;

	private final Map<String, JasperReport> compilados = new HashMap<String, JasperReport>();

	public RelatorioManagerImpl() throws RemoteException
	{
	}

	@Override
	public JasperPrint gerarRelatorio(String nome, Map<String, Object> parametros, Usuario usuario) throws GenericException
	{
		try (Connection con = DataModulo.getConnection())
		{
			// Fills from a copy of parametros, so the caller's map is not the one handed to
			// Jasper; the connection closes once filling ends.
			return JasperFillManager.fillReport(compilar(nome), new HashMap<String, Object>(parametros), con);
		}
		catch (GenericException e)
		{
			// A GenericException, such as a missing report, passes through unchanged; any other
			// failure is wrapped in one.
			throw e;
		}
		catch (Exception e)
		{
			throw new GenericException(e);
		}
	}

	private synchronized JasperReport compilar(String nome) throws Exception
	{
		JasperReport relatorio = compilados.get(nome);
		if (relatorio == null)
		{
			// Synchronized, so concurrent first calls compile only once. "vendas.jasper" reads
			// /relatorios/vendas.jrxml, and a name without .jasper is used as the file name.
			try (InputStream jrxml = getClass().getResourceAsStream("/relatorios/" + nome.replace(".jasper", ".jrxml")))
			{
				if (jrxml == null)
				{
					throw new GenericException("Relatório não encontrado: " + nome);
				}
				relatorio = JasperCompileManager.compileReport(jrxml);
			}
			compilados.put(nome, relatorio);
		}
		return relatorio;
	}
}
