/*
 * Fills the permission map once, while it is empty: it runs the base getRepository(), then adds
 * the financial module's entries, which replace any with the same key; later calls return the map
 * as is.
 */
package director.gui.security;

import base.gui.security.SecurityRepositoryBase;
import base.persistencia.tables.permissoes.ItemPermissao;

import financeiro.gui.security.SecurityRepositoryFinanceiro;

import java.util.Map;

public class SecurityRepositoryDirector extends SecurityRepositoryBase {
	@Override
	public Map<String, ItemPermissao> getRepository() {
		if (repository.isEmpty()) {
			super.getRepository();
			repository.putAll(new SecurityRepositoryFinanceiro().getRepository());
		}
		return repository;
	}
}
