/*
 * City bean on tb_cidade, with id_org excluded from the mapping. Its default query left joins
 * tb_estado, as est, on id_estado.
 */
package base.persistencia.tables.basicos;

import swa.persistency.annotation.Field;
import swa.persistency.annotation.Lookup;
import swa.persistency.annotation.QueryDefault;
import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

@Table(value="tb_cidade", excludeFields={"id_org"})
@QueryDefault(alias = "cid", from = "tb_cidade cid left join tb_estado est on cid.id_estado = est.id_estado")
public class Cidade extends Base {

	private Integer idCidade;
	private String descricao;
	private String _uf;

	// id_cidade is the key, and Perfil's idCidade uses the same column name.
	@Field(value="id_cidade", isPrimaryKey=true)
	public Integer getIdCidade() {
		return idCidade;
	}
	public void setIdCidade(Integer idCidade) {
		this.idCidade = idCidade;
	}

	@Field
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	// _uf takes est.sigla through the est alias declared in @QueryDefault.
	@Lookup(columnAlias = "est", column = "sigla", alias = "_uf")
	public String get_uf() {
		return _uf;
	}
	public void set_uf(String _uf) {
		this._uf = _uf;
	}
}
