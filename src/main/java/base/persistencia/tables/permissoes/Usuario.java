/*
 * Persistence bean for tb_usuario rows, queried by default under alias u, with new keys drawn from
 * the gen_tb_usuario generator named on the table annotation. The mapping sits on the getters:
 * id_usuario is the primary key, and login, senha and nome each carry a bare @Field.
 */
package base.persistencia.tables.permissoes;

import swa.persistency.annotation.Field;
import swa.persistency.annotation.QueryDefault;
import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

@Table(value="tb_usuario", generator="gen_tb_usuario")
@QueryDefault(alias = "u", from = "tb_usuario u")
public class Usuario extends Base {

	private Integer idUsuario;
	private String login;
	private String senha;
	private String nome;

	@Field(value="id_usuario", isPrimaryKey=true)
	public Integer getIdUsuario() {
		return idUsuario;
	}
	public void setIdUsuario(Integer idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Field
	public String getLogin() {
		return login;
	}
	public void setLogin(String login) {
		this.login = login;
	}

	@Field
	public String getSenha() {
		return senha;
	}
	public void setSenha(String senha) {
		this.senha = senha;
	}

	@Field
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
}
