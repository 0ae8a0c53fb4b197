package base.gui.security;

import base.persistencia.tables.permissoes.ItemPermissao;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The permission keys a program knows; a screen whose @Permissao key is missing does not open.
 */
public class SecurityRepositoryBase {
	protected Map<String, ItemPermissao> repository = new LinkedHashMap<String, ItemPermissao>();

	public Map<String, ItemPermissao> getRepository() {
		if (repository.isEmpty()) {
			addItem("perfil.consulta", "Consulta de Perfis", 1, "Base");
		}
		return repository;
	}

	public void addItem(String chave, String descricao, int tipo, String grupo) {
		repository.put(chave, new ItemPermissao(chave, descricao, tipo, grupo));
	}
}
