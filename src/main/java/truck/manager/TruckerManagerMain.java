/*
 * Client bootstrap like TruckClientMain, but with a fixed version "1.001", a "Truck Manager" title
 * and only the primary menu set. Every singleton is configured before base.ClientMain.main runs.
 */
package truck.manager;

import base.Application;
import base.gui.FramePrincipalController;
import base.gui.MenuController;
import base.gui.principal.office.OfficeInitFramePrincipal;
import base.gui.security.SecurityRepositoryController;
import base.gui.thread.alert.SystemAlertController;

import java.awt.Color;

import truck.manager.gui.alert.AlertVencimentoSeguro;
import truck.manager.gui.menu.principal.MenuOfficeTruckerManager;
import truck.manager.gui.security.SecurityRepositoryTruckManager;

public class TruckerManagerMain
{
	public static void main(String[] args)
	{
		Application.getInstance().setLoginColor1(new Color(32, 59, 75));
		Application.getInstance().setLoginColor2(new Color(121, 165, 191));
		Application.getInstance().setLabelColor(Color.BLACK);
		// A hard-coded version, not TruckServerMain.VERSION, so the title reads "Truck Manager
		// 1.001".
		base.server.Application.getInstance().setVersion("1.001");
		Application.setSystemTitle("Truck Manager " + base.server.Application.getInstance().getVersion());
		FramePrincipalController.getInstance().setIframe(new OfficeInitFramePrincipal());
		MenuController.getInstance().setiMenuPrincipal(new MenuOfficeTruckerManager());
		SecurityRepositoryController.getInstance().setRepository(new SecurityRepositoryTruckManager());
		SystemAlertController.getInstance().addSystemAlert(new AlertVencimentoSeguro());
		// Called last, after the frame, menu, security repository and alert are registered.
		base.ClientMain.main(args);
	}

    /**
     * Same rule as the client version: only "-Dkey=value" pairs with exactly one "=" are applied.
     * TruckerManagerAppMain calls base.ClientMain.setPropriedades instead of this method.
     */
    public static void setPropriedades(String[] args)
	{
    	for (int i=0; i<args.length; i++)
		{
    		if (args[i].startsWith("-D"))
			{
    			String[] tmp = args[i].split("=");
    			if (tmp.length == 2)
				{
    				System.setProperty(tmp[0].replaceFirst("-D", ""), tmp[1]);
				}
			}
		}
	}
}
