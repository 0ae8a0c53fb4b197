/*
 * Builds the permission catalog on demand. The first call on an empty map lets the parent fill its
 * base entries, merges in every financial-module entry, then adds the truck module's entries under
 * the group "Mod. Truck". Later calls return the filled map.
 */
package truck.manager.gui.security;

import base.gui.security.SecurityRepositoryBase;
import base.persistencia.tables.permissoes.ItemPermissao;

import financeiro.gui.security.SecurityRepositoryFinanceiro;

import java.util.Map;

public class SecurityRepositoryTruckManager extends SecurityRepositoryBase {

    @Override
	public Map<String, ItemPermissao> getRepository() {
		// A null map is returned as null and a non-empty one as it stands; putAll lets financial
		// entries replace base entries that share a key.
		if (repository != null && repository.size() <= 0) {
			super.getRepository();

			repository.putAll(new SecurityRepositoryFinanceiro().getRepository());
			
			String grupo = "Mod. Truck";
			addItem("veiculo.cadastro", "Cadastro de Proprietários e Veículos", 1, grupo);
			addItem("gerar.parcelas.proprietario", "Gerar Parcelas Proprietário", 1, grupo);
			addItem("pesquisa.veiculo", "Pesquisa de Veiculos", 1, grupo);
			addItem("relatorio.livro.caixa.geral", "Relatorio Livro Caixa", 1, grupo);
			

			return repository;
		}
		return repository;
	}

}
