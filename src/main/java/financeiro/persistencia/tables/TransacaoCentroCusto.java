/*
 * Maps one cost-centre share of a transaction in tb_transacao_centro_custo; like the other link
 * tables it lists id_org in excludeFields.
 */
package financeiro.persistencia.tables;

import swa.persistency.annotation.Field;
import swa.persistency.annotation.QueryDefault;
import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

@Table(value="tb_transacao_centro_custo", generator="gen_tb_transacao_centro_custo", excludeFields={"id_org"})
@QueryDefault(alias = "tcc", from = "tb_transacao_centro_custo tcc")
public class TransacaoCentroCusto extends Base implements ICentroCusto {

	private Integer idTransacaoCentroCusto;
	// Filled by gerarTransacoes4 from the parent's id after the parent's insert, then inserted.
	private Integer idTransacao;
	private Integer idCentroCusto;
	// Percent of the transaction's total item value recomputed per centre, e.g. 110 of 150 gives
	// 73.33, not the percentage copied from any single item.
	private Double percentual;

	@Field(value="id_transacao_centro_custo", isPrimaryKey=true)
	public Integer getIdTransacaoCentroCusto() {
		return idTransacaoCentroCusto;
	}
	public void setIdTransacaoCentroCusto(Integer idTransacaoCentroCusto) {
		this.idTransacaoCentroCusto = idTransacaoCentroCusto;
	}

	@Field(value="id_transacao")
	public Integer getIdTransacao() {
		return idTransacao;
	}
	public void setIdTransacao(Integer idTransacao) {
		this.idTransacao = idTransacao;
	}

	@Field(value="id_centro_custo")
	public Integer getIdCentroCusto() {
		return idCentroCusto;
	}
	public void setIdCentroCusto(Integer idCentroCusto) {
		this.idCentroCusto = idCentroCusto;
	}

	@Field
	public Double getPercentual() {
		return percentual;
	}
	public void setPercentual(Double percentual) {
		this.percentual = percentual;
	}
}
