/*
 * Maps a link row in tb_transacao_desconto tying one transaction to one desconto by id;
 * gerarTransacoes4 creates one for each pair of transaction and given desconto, so two
 * transactions and three descontos give six rows.
 */
package financeiro.persistencia.tables;

import swa.persistency.annotation.Field;
import swa.persistency.annotation.QueryDefault;
import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

@Table(value="tb_transacao_desconto", generator="gen_tb_transacao_desconto", excludeFields={"id_org"})
@QueryDefault(alias = "td", from = "tb_transacao_desconto td")
public class TransacaoDesconto extends Base {

	private Integer idTransacaoDesconto;
	// Set by gerarTransacoes4 after the parent Transacao's insert.
	private Integer idTransacao;
	private Integer idDesconto;

	@Field(value="id_transacao_desconto", isPrimaryKey=true)
	public Integer getIdTransacaoDesconto() {
		return idTransacaoDesconto;
	}
	public void setIdTransacaoDesconto(Integer idTransacaoDesconto) {
		this.idTransacaoDesconto = idTransacaoDesconto;
	}

	@Field(value="id_transacao")
	public Integer getIdTransacao() {
		return idTransacao;
	}
	public void setIdTransacao(Integer idTransacao) {
		this.idTransacao = idTransacao;
	}

	@Field(value="id_desconto")
	public Integer getIdDesconto() {
		return idDesconto;
	}
	public void setIdDesconto(Integer idDesconto) {
		this.idDesconto = idDesconto;
	}
}
