/*
 * Serializable value for one permission entry, holding a key, a description, an integer kind and a
 * group; all four are final and set only by the constructor.
 */
package base.persistencia.tables.permissoes;

import java.io.Serializable;

public class ItemPermissao implements Serializable {
	private final String chave;
	private final String descricao;
	private final int tipo;
	private final String grupo;

	public ItemPermissao(String chave, String descricao, int tipo, String grupo) {
		this.chave = chave;
		this.descricao = descricao;
		this.tipo = tipo;
		this.grupo = grupo;
	}
}
