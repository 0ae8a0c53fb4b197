/*
 * Sets up the shared client singletons (login and label colours, version, window title, main
 * frame, menus, security repository and an alert) and then hands control to ClientMain.main with
 * the untouched arguments. All of these setters run before that final call, so the client code it
 * starts finds them already set.
 */
package truck.manager;

import base.Application;
import base.ClientMain;
import base.gui.FramePrincipalController;
import base.gui.MenuController;
import base.gui.principal.office.OfficeInitFramePrincipal;
import base.gui.security.SecurityRepositoryController;
import base.gui.thread.alert.SystemAlertController;

import java.awt.Color;

import truck.manager.gui.alert.AlertVencimentoSeguro;
import truck.manager.gui.menu.principal.MenuOfficeTruckerManager;
import truck.manager.gui.security.SecurityRepositoryTruckManager;

public class TruckClientMain
{
	public static void main(String[] args)
	{
		Application.getInstance().setLoginColor1(new Color(32,   59,  75));
		Application.getInstance().setLoginColor2(new Color(121, 165, 191));
		Application.getInstance().setLabelColor (Color.BLACK);
		// Reuses TruckServerMain.VERSION, so this client and that server report the same version
		// string.
		base.server.Application.getInstance().setVersion(TruckServerMain.VERSION);
		base.server.Application.getInstance().setBuild("");
		// Runs after setVersion so the title includes the version just stored.
		Application.setSystemTitle("Sistema Financeiro " + base.server.Application.getInstance().getVersion());
		FramePrincipalController.getInstance().setIframe(new OfficeInitFramePrincipal());
		// The primary menu and the V2 menu get two separate instances of the same menu class.
		MenuController.getInstance().setiMenuPrincipal(new MenuOfficeTruckerManager());
		MenuController.getInstance().setiMenuPrincipalV2(new MenuOfficeTruckerManager());
		SecurityRepositoryController.getInstance().setRepository(new SecurityRepositoryTruckManager());
		SystemAlertController.getInstance().addSystemAlert(new AlertVencimentoSeguro());
		ClientMain.main(args);
	}
    
    /**
     * Only arguments that start with -D and split on "=" into exactly two parts become system
     * properties: "-Dhost=srv" sets host to srv, while "-Durl=a=b" (three parts) and "-Dflag" (one
     * part) are skipped.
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
