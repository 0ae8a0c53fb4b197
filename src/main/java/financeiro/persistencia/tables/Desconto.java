/*
 * Maps a desconto row of tb_desconto with its description, percentage and padrao flag, keyed by
 * id_desconto.
 */
package financeiro.persistencia.tables;

import swa.persistency.annotation.Field;
import swa.persistency.annotation.QueryDefault;
import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

/**
 * A percentage of the value printed on the boleto; the organisation's default ones (descontoPadrao = 1)
 * go on every generated transaction.
 */
@Table(value="tb_desconto", generator="gen_tb_desconto")
@QueryDefault(alias = "d", from = "tb_desconto d")
public class Desconto extends Base {

	/**
	 * gerarTransacoes4 reads only this id from a Desconto, copying it into one TransacaoDesconto
	 * link per transaction; the percentual does not change the transaction's valor there.
	 */
	private Integer idDesconto;
	private String descricao;
	private Double percentual;
	private Integer descontoPadrao;

	@Field(value="id_desconto", isPrimaryKey=true)
	public Integer getIdDesconto() {
		return idDesconto;
	}
	public void setIdDesconto(Integer idDesconto) {
		this.idDesconto = idDesconto;
	}

	@Field
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Field
	public Double getPercentual() {
		return percentual;
	}
	public void setPercentual(Double percentual) {
		this.percentual = percentual;
	}

	/**
	 * Stored as an Integer column, desconto_padrao, rather than a Boolean.
	 */
	@Field(value="desconto_padrao")
	public Integer getDescontoPadrao() {
		return descontoPadrao;
	}
	public void setDescontoPadrao(Integer descontoPadrao) {
		this.descontoPadrao = descontoPadrao;
	}
}
