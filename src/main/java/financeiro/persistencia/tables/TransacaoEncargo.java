/*
 * Maps a tb_transacao_encargo row linking one transaction to one encargo; every encargo handed to
 * gerarTransacoes4 gets one such row per transaction, so four transactions and one encargo make
 * four rows.
 */
package financeiro.persistencia.tables;

import swa.persistency.annotation.Field;
import swa.persistency.annotation.QueryDefault;
import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

@Table(value="tb_transacao_encargo", generator="gen_tb_transacao_encargo", excludeFields={"id_org"})
@QueryDefault(alias = "te", from = "tb_transacao_encargo te")
public class TransacaoEncargo extends Base {

	private Integer idTransacaoEncargo;
	private Integer idTransacao;
	// Only the encargo's id is stored here; its percentual stays on the Encargo row.
	private Integer idEncargo;

	@Field(value="id_transacao_encargo", isPrimaryKey=true)
	public Integer getIdTransacaoEncargo() {
		return idTransacaoEncargo;
	}
	public void setIdTransacaoEncargo(Integer idTransacaoEncargo) {
		this.idTransacaoEncargo = idTransacaoEncargo;
	}

	@Field(value="id_transacao")
	public Integer getIdTransacao() {
		return idTransacao;
	}
	public void setIdTransacao(Integer idTransacao) {
		this.idTransacao = idTransacao;
	}

	@Field(value="id_encargo")
	public Integer getIdEncargo() {
		return idEncargo;
	}
	public void setIdEncargo(Integer idEncargo) {
		this.idEncargo = idEncargo;
	}
}
