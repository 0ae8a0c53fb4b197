/*
 * Maps a cost-centre row of tb_centro_custo, keyed by id_centro_custo and tied to a client through
 * id_cliente.
 */
package financeiro.persistencia.tables;

import swa.persistency.annotation.Field;
import swa.persistency.annotation.QueryDefault;
import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

@Table(value="tb_centro_custo", generator="gen_tb_centro_custo", excludeFields={"id_org"})
@QueryDefault(alias = "cc", from = "tb_centro_custo cc")
public class CentroCusto extends Base {

	private Integer idCentroCusto;
	// findCentrosCustoDisponiveis filters by this value, setting it on the example it passes to
	// getSelect.
	private Integer idCliente;
	private String descricao;

	@Field(value="id_centro_custo", isPrimaryKey=true)
	public Integer getIdCentroCusto() {
		return idCentroCusto;
	}
	public void setIdCentroCusto(Integer idCentroCusto) {
		this.idCentroCusto = idCentroCusto;
	}

	@Field(value="id_cliente")
	public Integer getIdCliente() {
		return idCliente;
	}
	public void setIdCliente(Integer idCliente) {
		this.idCliente = idCliente;
	}

	@Field
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
