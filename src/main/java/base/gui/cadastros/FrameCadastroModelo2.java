/*
 * Adds the Novo, Salvar and Fechar buttons and the save cycle to AbstractFrameCadastro. Subclasses
 * keep the current record through getObjeto and setObjeto, where null means a new record. Salvar
 * validates the fields; then insertOrUpdate copies them into the record, or into a fresh
 * newInstanceObject. It stamps the record with the user and with whether it is new, saves it
 * through TelaController's manager, and puts the returned record back with setObjeto.
 */
package base.gui.cadastros;

import base.gui.Botao;
import base.security.Session;

import java.awt.Component;
import java.awt.Window;

import jdaap.exceptions.GuiException;
import jdaap.gui.constructor.TelaController;
import jdaap.gui.messages.MessagesDialog;

import swa.persistency.beans.Base;

public abstract class FrameCadastroModelo2 extends AbstractFrameCadastro {
	protected Botao btNovo, btSalvar, btFechar;

	public FrameCadastroModelo2(Window window, boolean modal) {
		super(window, modal);
		// The buttons are created after the parent constructor has run initComponents, so they are
		// still null there.
		btNovo = new Botao(this, "Novo");
		btSalvar = new Botao(this, "Salvar");
		btFechar = new Botao(this, "Fechar");
		btNovo.addActionListener(e -> setObjeto(null));
		btSalvar.addActionListener(e -> {
			if (validaCampos()) {
				insertOrUpdate();
			}
		});
		btFechar.addActionListener(e -> dispose());
		panelSouth.add(btNovo);
		panelSouth.add(btSalvar);
		panelSouth.add(btFechar);
	}

	public abstract Object newInstanceObject();

	public abstract Object getObjeto();

	public abstract void setObjeto(Object objeto);

	public abstract Component getComponentFocusInsertState();

	public abstract Component getComponentFocusNormalState();

	public Object populaObjeto(Object obj) {
		if (obj == null) {
			obj = newInstanceObject();
		}
		TelaController.getInstance().popular(this, obj);
		((Base) obj).setDadosBasicos(Session.getUsuario(), getObjeto() == null);
		return obj;
	}

	public void refreshCampos() {
		TelaController.getInstance().atualizar(this, getObjeto());
		changeState(getObjeto() != null);
	}

	/**
	 * state is whether a saved record is on the screen; the focus goes to that state's field.
	 */
	public void changeState(boolean state) {
		Component foco = state ? getComponentFocusNormalState() : getComponentFocusInsertState();
		if (foco != null) {
			foco.requestFocusInWindow();
		}
	}

	public boolean insertOrUpdate() {
		try {
			setObjeto(TelaController.getInstance().getManager().insertOrUpdate((Base) populaObjeto(getObjeto())));
			return true;
		} catch (GuiException e) {
			e.printStackTrace();
			MessagesDialog.showException(this, e);
			return false;
		}
	}
}
