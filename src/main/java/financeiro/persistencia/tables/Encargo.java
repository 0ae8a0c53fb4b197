/*
 * Maps an encargo row of tb_encargo, with description, percentage and padrao flag, keyed by
 * id_encargo and with generator gen_tb_encargo named in @Table.
 */
package financeiro.persistencia.tables;

import swa.persistency.annotation.Field;
import swa.persistency.annotation.QueryDefault;
import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

/**
 * A percentage of the value printed on the boleto; the organisation's default ones (encargoPadrao = 1)
 * go on every generated transaction.
 */
@Table(value="tb_encargo", generator="gen_tb_encargo")
@QueryDefault(alias = "e", from = "tb_encargo e")
public class Encargo extends Base {

	/**
	 * Only this id is read by gerarTransacoes4, which writes it into one TransacaoEncargo per
	 * transaction; percentual is not applied to valor there.
	 */
	private Integer idEncargo;
	private String descricao;
	private Double percentual;
	private Integer encargoPadrao;

	@Field(value="id_encargo", isPrimaryKey=true)
	public Integer getIdEncargo() {
		return idEncargo;
	}
	public void setIdEncargo(Integer idEncargo) {
		this.idEncargo = idEncargo;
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
	 * Integer column encargo_padrao, not a Boolean.
	 */
	@Field(value="encargo_padrao")
	public Integer getEncargoPadrao() {
		return encargoPadrao;
	}
	public void setEncargoPadrao(Integer encargoPadrao) {
		this.encargoPadrao = encargoPadrao;
	}
}
