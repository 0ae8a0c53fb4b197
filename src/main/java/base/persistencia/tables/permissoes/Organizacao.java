/*
 * Persistence bean for tb_organizacao rows, queried by default under alias o, with id_cliente and
 * nome mapped through annotated getters. The getId_org override adds no field of its own: its
 * annotation makes the inherited Base value this table's primary key.
 */
package base.persistencia.tables.permissoes;

import swa.persistency.annotation.Field;
import swa.persistency.annotation.QueryDefault;
import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

@Table(value="tb_organizacao")
@QueryDefault(alias = "o", from = "tb_organizacao o")
public class Organizacao extends Base {

	private Integer idCliente;
	private String nome;

	@Field(value="id_cliente")
	public Integer getIdCliente() {
		return idCliente;
	}
	public void setIdCliente(Integer idCliente) {
		this.idCliente = idCliente;
	}

	@Field
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}

	// The organisation's own key is the id_org column every other table carries.
	@Override
	@Field(value="id_org", isPrimaryKey=true)
	public Integer getId_org() {
		return super.getId_org();
	}
}
