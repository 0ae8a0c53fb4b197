/*
 * Query bean extending Transacao whose default from clause left-joins each transaction's payer
 * profile, so the profile's name can be read as _nome.
 */
package financeiro.persistencia.tables.pesquisa;

import financeiro.persistencia.tables.Transacao;

import swa.persistency.annotation.Lookup;
import swa.persistency.annotation.QueryDefault;

@QueryDefault(alias = "t", from = "tb_transacao t left join tb_perfil p on p.id_perfil = t.id_pagador")
public class PesquisaTransacao extends Transacao {

	private String _nome;

	/**
	 * Filled from column nome of the join alias p.
	 */
	@Lookup(columnAlias = "p", column = "nome", alias = "_nome")
	public String get_nome() {
		return _nome;
	}
	public void set_nome(String _nome) {
		this._nome = _nome;
	}
}
