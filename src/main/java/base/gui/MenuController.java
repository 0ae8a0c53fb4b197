/*
 * A singleton holding two MenuPrincipalOffice menus. getMenuPrincipal returns the V2 menu whenever
 * it is set and otherwise the first one, which is null if neither setter has been called.
 */
package base.gui;

import base.gui.principal.office.MenuPrincipalOffice;

public class MenuController {
	private static final MenuController instance = new MenuController();

	private MenuPrincipalOffice iMenuPrincipal;
	private MenuPrincipalOffice iMenuPrincipalV2;

	public static MenuController getInstance() {
		return instance;
	}

	public void setiMenuPrincipal(MenuPrincipalOffice iMenuPrincipal) {
		this.iMenuPrincipal = iMenuPrincipal;
	}

	public void setiMenuPrincipalV2(MenuPrincipalOffice iMenuPrincipalV2) {
		this.iMenuPrincipalV2 = iMenuPrincipalV2;
	}

	public MenuPrincipalOffice getMenuPrincipal() {
		return iMenuPrincipalV2 != null ? iMenuPrincipalV2 : iMenuPrincipal;
	}
}
