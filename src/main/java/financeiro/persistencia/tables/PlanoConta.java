/*
 * Maps an account-plan row of tb_plano_conta keyed by id_plano_conta, with a description and a
 * tipo.
 */
package financeiro.persistencia.tables;

import swa.persistency.annotation.Field;
import swa.persistency.annotation.QueryDefault;
import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

@Table(value="tb_plano_conta", generator="gen_tb_plano_conta")
@QueryDefault(alias = "pc", from = "tb_plano_conta pc")
public class PlanoConta extends Base {

	public static String RECEITA = "RECEITA", DESPESA = "DESPESA";

	/**
	 * TransacaoItem.idPlanoConta holds this id, copied from ITransacaoItem.idPlanoConta() when
	 * items are generated.
	 */
	private Integer idPlanoConta;
	private String descricao;
	/**
	 * Plain text column; nothing in this class checks it against RECEITA or DESPESA.
	 */
	private String tipo;

	@Field(value="id_plano_conta", isPrimaryKey=true)
	public Integer getIdPlanoConta() {
		return idPlanoConta;
	}
	public void setIdPlanoConta(Integer idPlanoConta) {
		this.idPlanoConta = idPlanoConta;
	}

	@Field
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Field
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
}
