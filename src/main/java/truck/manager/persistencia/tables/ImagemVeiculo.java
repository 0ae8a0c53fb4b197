/*
 * Persistent bean for tb_imagem_veiculo that links a vehicle id to an image profile id; each
 * getter carries its column mapping, and id_imagem_veiculo is the primary key.
 */
package truck.manager.persistencia.tables;

import swa.persistency.annotation.Field;
import swa.persistency.annotation.QueryDefault;
import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

/**
 * id_org is left out of the mapping, and the default query's where clause 1=1 adds no restriction,
 * so that query covers every row of the table.
 */
@Table(value="tb_imagem_veiculo", generator="gen_tb_imagem_veiculo", excludeFields={"id_org"})
@QueryDefault(alias = "iv", from = "tb_imagem_veiculo iv ", where = " 1=1 ")
public class ImagemVeiculo extends Base {

	private Integer idImagemVeiculo;
	private Integer idVeiculo;
	private Integer idImagemPerfil;
	
	
	@Field(value="id_imagem_veiculo", isPrimaryKey=true)
	public Integer getIdImagemVeiculo() {
		return idImagemVeiculo;
	}
	public void setIdImagemVeiculo(Integer idImagemVeiculo) {
		this.idImagemVeiculo = idImagemVeiculo;
	}

	@Field(value="id_veiculo")
	public Integer getIdVeiculo() {
		return idVeiculo;
	}
	public void setIdVeiculo(Integer idVeiculo) {
		this.idVeiculo = idVeiculo;
	}

	@Field(value="id_imagem_perfil")
	public Integer getIdImagemPerfil() {
		return idImagemPerfil;
	}
	public void setIdImagemPerfil(Integer idImagemPerfil) {
		this.idImagemPerfil = idImagemPerfil;
	}
	

	
}
