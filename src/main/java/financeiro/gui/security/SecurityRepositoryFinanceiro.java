/*
 * Fills the inherited repository the first time it is read while empty, adding four finance
 * permission keys, each with level 1 and under the Financeiro group, and then returns it. The keys
 * match the values used in screens' @Permissao annotations, such as pesquisa.transacao.
 */
package financeiro.gui.security;

import base.gui.security.SecurityRepositoryBase;
import base.persistencia.tables.permissoes.ItemPermissao;

import java.util.Map;

/**
 * The keys of the finance screens.
 */
public class SecurityRepositoryFinanceiro extends SecurityRepositoryBase {
	@Override
	public Map<String, ItemPermissao> getRepository() {
		if (repository.isEmpty()) {
			String grupo = "Financeiro";
			addItem("cadastro.conta.pagar", "Cadastro de Contas a Pagar", 1, grupo);
			addItem("cadastro.conta.receber", "Cadastro de Contas a Receber", 1, grupo);
			addItem("cadastro.remessa.boleto", "Remessa Bancária", 1, grupo);
			addItem("pesquisa.transacao", "Controle Financeiro", 1, grupo);
		}
		return repository;
	}
}
