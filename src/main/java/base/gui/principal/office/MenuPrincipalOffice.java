package base.gui.principal.office;

import base.gui.annotation.Permissao;
import base.gui.security.SecurityRepositoryController;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

import jdaap.gui.FrameConfig;
import jdaap.gui.images.GenImage;
import jdaap.gui.messages.MessagesDialog;

/**
 * Main menu of a program: the ribbon built by constructMenuButtonOffice and the menu bar, whose
 * "Relatórios" menu lists the reports that constructMenuReports adds, by category.
 */
public abstract class MenuPrincipalOffice {
	protected RibbonBar toolBar;
	protected boolean separatorMenu;
	protected Map<String, ArrayList<MenuItemPrincipal>> categoriasReports = new LinkedHashMap<String, ArrayList<MenuItemPrincipal>>();

	public abstract void constructMenuButtonOffice(FramePrincipalOffice owner);

	/**
	 * Adds the "Relatórios" menu: a submenu for each category, with separators between them when
	 * separatorMenu is set.
	 */
	public void constructMenuPrincipal(Window owner, JMenuBar menuBar) {
		constructMenuReports(owner);
		JMenu relatorios = new JMenu("Relatórios");
		for (Map.Entry<String, ArrayList<MenuItemPrincipal>> categoria : categoriasReports.entrySet()) {
			if (separatorMenu && relatorios.getMenuComponentCount() > 0) {
				relatorios.addSeparator();
			}
			JMenu menu = new JMenu(categoria.getKey());
			for (MenuItemPrincipal item : categoria.getValue()) {
				menu.add(item);
			}
			relatorios.add(menu);
		}
		menuBar.add(relatorios);
	}

	public void constructMenuButton(Window owner, JToolBar toolBar) {
	}

	public void constructMenuReports(Window owner) {
	}

	public void addReport(String categoria, String titulo, String descricao, String codigo, Class<?> classe, Window owner) {
		MenuItemPrincipal item = new MenuItemPrincipal(this, owner, codigo + " - " + titulo, codigo, null, null, classe);
		item.setToolTipText(descricao);
		categoriasReports.computeIfAbsent(categoria, c -> new ArrayList<MenuItemPrincipal>()).add(item);
	}

	/**
	 * Runs an action, or shows a screen built with (Window, boolean); a screen whose @Permissao key
	 * the installed repository lacks is refused with a message.
	 */
	public void abrir(Window owner, Class<?> classe) {
		Permissao permissao = classe.getAnnotation(Permissao.class);
		if (permissao != null && !SecurityRepositoryController.getInstance().possuiPermissao(permissao.value())) {
			MessagesDialog.informMessage(owner, "Você não possui permissão para acessar esta tela (" + permissao.value() + ").");
			return;
		}
		try {
			if (Action.class.isAssignableFrom(classe)) {
				((Action) classe.getDeclaredConstructor().newInstance()).actionPerformed(new ActionEvent(owner, ActionEvent.ACTION_PERFORMED, classe.getSimpleName()));
			} else {
				new FrameConfig((Window) classe.getConstructor(Window.class, boolean.class).newInstance(owner, false));
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessagesDialog.showException(owner, e);
		}
	}

	public static class MenuItemPrincipal extends JMenuItem {
		public MenuItemPrincipal(final MenuPrincipalOffice menu, final Window owner, String caption, String mnemonic, KeyStroke atalho, String icone, final Class<?> classe) {
			super(caption, GenImage.getInstance().getIcon(icone));
			setMnemonic(mnemonic.charAt(0));
			setAccelerator(atalho);
			addActionListener(e -> menu.abrir(owner, classe));
		}
	}
}
