/*
 * Configures the server before it starts: version, update path, login label and title, plus the
 * package prefixes ScannerClass filters on and the table and class names LogController filters on.
 * Then it delegates to ServerMain.main.
 */
package truck.manager;

import base.ServerMain;
import base.persistencia.tables.reports.ReportsUsuario;
import base.server.Application;

import jdaap.gui.util.ScannerClass;

import swa.persistency.log.LogController;

public class TruckServerMain
{
	/**
	 * Public and static, so TruckClientMain reads this same value for the client version.
	 */
	public static String VERSION = "3.1.55_013";
	public static String UPDATE_PATH = "director";
	
	public static void main(String[] args)
	{
		Application.getInstance().setVersion(VERSION);
		Application.getInstance().setUpdatePath(UPDATE_PATH);
		base.Application.getInstance().setLabelInfoEmpresaLogin("Sistema Financeiro " + VERSION);
		Application.getInstance().setVersion(VERSION);
		// This title uses " - " between name and version, unlike the client title.
		base.Application.setSystemTitle("Sistema Financeiro - " + Application.getInstance().getVersion());
		// Four package prefixes are added to the scanner's filter list.
		ScannerClass.getInstance().filters.add("jdaap.gui.actions");
		ScannerClass.getInstance().filters.add("financeiro.gui.actions");
		ScannerClass.getInstance().filters.add("base.gui.actions");
		ScannerClass.getInstance().filters.add("director.gui.actions");
		// The reports table is registered twice, once by table name and once by entity class name.
		LogController.getInstance().getFilters().add("tb_reports_usuario");
		LogController.getInstance().getFilters().add(ReportsUsuario.class.getName());
		ServerMain.main(args);
	}
}
