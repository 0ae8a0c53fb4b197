/*
 * Binds screens to beans by reflection over @Component fields found on the screen's class and each
 * superclass. criarComponentes must run first so every field holds a component; popular then
 * copies component values into the bean through set methods named by the annotation's value,
 * atualizar copies back through the matching getters, and validar stops at the first empty
 * required field. The single shared instance holds the Manager, which passes saves and deletes to
 * the ObjectManager facade with the session user.
 */
package jdaap.gui.constructor;

import base.manager.local.ManagerFacades;
import base.security.Session;

import java.awt.Component;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import jdaap.exceptions.GuiException;
import jdaap.gui.components.IComponente;
import jdaap.gui.messages.MessagesDialog;

import swa.persistency.beans.Base;
import swa.persistency.engine.Mapeamento;
import swa.persistency.manager.ObjectManager;

/**
 * Creates a screen's @Component fields, copies their values to and from a bean and checks the
 * required ones; getManager() saves and deletes through the server.
 */
public class TelaController {
	private static final TelaController instance = new TelaController();

	private final Manager manager = new Manager();

	public static TelaController getInstance() {
		return instance;
	}

	public Manager getManager() {
		return manager;
	}

	public void criarComponentes(Object tela) {
		try {
			for (Field campo : campos(tela)) {
				// Only null fields get a new component, so one the screen already built is kept;
				// each field type needs an accessible no-argument constructor.
				if (campo.get(tela) == null) {
					campo.set(tela, campo.getType().getDeclaredConstructor().newInstance());
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void popular(Object tela, Object bean) {
		for (Field campo : campos(tela)) {
			// Fields with an empty value, or whose bean has no one-argument set method of that
			// name, are left out.
			Method set = setter(bean, campo);
			if (set != null) {
				try {
					set.invoke(bean, Mapeamento.converter(componente(tela, campo).getValue(), set.getParameterTypes()[0]));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	public void atualizar(Object tela, Object bean) {
		for (Field campo : campos(tela)) {
			IComponente componente = componente(tela, campo);
			// With no bean, or no matching setter, the component is cleared rather than left with
			// old data.
			Method set = bean != null ? setter(bean, campo) : null;
			if (set == null) {
				componente.clear();
				continue;
			}
			try {
				// The getter name comes from the setter's by replacing its first "set", so setNome
				// reads getNome; a property with a setter but no getter throws
				// IllegalStateException.
				componente.setValue(bean.getClass().getMethod(set.getName().replaceFirst("set", "get")).invoke(bean));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * False, with the field's message and focus, at the first required field left empty.
	 */
	public boolean validar(Object tela) {
		for (Field campo : campos(tela)) {
			// Every field from campos carries @Component, so the annotation is present here.
			String mensagem = campo.getAnnotation(jdaap.annotations.Component.class).messageValidate();
			IComponente componente = componente(tela, campo);
			Object valor = componente.getValue();
			// Null or blank text counts as empty: a Combo with no selection gives "" and fails,
			// while a Check always gives 0 or 1 and passes.
			if (!mensagem.isEmpty() && (valor == null || valor.toString().trim().isEmpty())) {
				MessagesDialog.informMessage((Component) tela, mensagem);
				componente.requestFocusComponent();
				return false;
			}
		}
		return true;
	}

	private List<Field> campos(Object tela) {
		List<Field> campos = new ArrayList<Field>();
		// Walks up to Object so inherited fields bind too; a subclass's fields come before its
		// superclass's.
		for (Class<?> c = tela.getClass(); c != null; c = c.getSuperclass()) {
			for (Field campo : c.getDeclaredFields()) {
				if (campo.isAnnotationPresent(jdaap.annotations.Component.class)) {
					// Lets private component fields be read and assigned.
					campo.setAccessible(true);
					campos.add(campo);
				}
			}
		}
		return campos;
	}

	private IComponente componente(Object tela, Field campo) {
		try {
			return (IComponente) campo.get(tela);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private Method setter(Object bean, Field campo) {
		String propriedade = campo.getAnnotation(jdaap.annotations.Component.class).value();
		if (propriedade.isEmpty()) {
			return null;
		}
		// Capitalises only the first letter: value id_org looks for setId_org.
		String nome = "set" + Character.toUpperCase(propriedade.charAt(0)) + propriedade.substring(1);
		// Only public methods are searched, and the first one-argument match wins when the name is
		// overloaded.
		for (Method m : bean.getClass().getMethods()) {
			if (m.getName().equals(nome) && m.getParameterCount() == 1) {
				return m;
			}
		}
		return null;
	}

	public class Manager {
		public <T extends Base> T insertOrUpdate(T bean) throws GuiException {
			try {
				// Any exception from the facade is rethrown as GuiException with the same message.
				return ManagerFacades.getInstance().getFacade(ObjectManager.class).insertOrUpdate(bean, Session.getUsuario());
			} catch (Exception e) {
				throw new GuiException(e);
			}
		}

		public void delete(Base bean) throws GuiException {
			try {
				ManagerFacades.getInstance().getFacade(ObjectManager.class).delete(bean, Session.getUsuario());
			} catch (Exception e) {
				throw new GuiException(e);
			}
		}
	}
}
