/*
 * Bean for table tb_perfil, with each property exposed through a getter and a setter and mapped by
 * the @Field on the getter. The key id_perfil goes with the generator gen_tb_perfil named on
 * @Table, and the default query reads tb_perfil under the alias p. PerfilLov shows a Perfil by its
 * id_perfil and nome columns and presets idCliente on its example.
 */
package base.persistencia.tables.perfil;

import java.sql.Date;

import swa.persistency.annotation.Field;
import swa.persistency.annotation.QueryDefault;
import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

@Table(value="tb_perfil", generator="gen_tb_perfil")
@QueryDefault(alias = "p", from = "tb_perfil p")
public class Perfil extends Base {

	private Integer idPerfil;
	/**
	 * Set by PerfilLov from the session organization before its look-ups.
	 */
	private Integer idCliente;
	private String tipoPessoa;
	private String nome;
	private String nomeImpressao;
	private String cpf;
	private String cnpj;
	private String rg;
	/**
	 * A java.sql.Date, matching an SQL DATE column rather than a timestamp.
	 */
	private Date dataNascimento;
	private String inscricaoEstadual;
	private String email;
	private String fone;
	private String celular;
	private String logradouro;
	private String numero;
	private String complemento;
	private String bairro;
	/**
	 * Plain id, not a lookup; it shares the column name id_cidade with Cidade's key.
	 */
	private Integer idCidade;
	private String status;
	private String observacao;

	/**
	 * Marked as the primary key; PerfilLov uses this id_perfil column as its code.
	 */
	@Field(value="id_perfil", isPrimaryKey=true)
	public Integer getIdPerfil() {
		return idPerfil;
	}
	public void setIdPerfil(Integer idPerfil) {
		this.idPerfil = idPerfil;
	}

	@Field(value="id_cliente")
	public Integer getIdCliente() {
		return idCliente;
	}
	public void setIdCliente(Integer idCliente) {
		this.idCliente = idCliente;
	}

	@Field(value="tipo_pessoa")
	public String getTipoPessoa() {
		return tipoPessoa;
	}
	public void setTipoPessoa(String tipoPessoa) {
		this.tipoPessoa = tipoPessoa;
	}

	/**
	 * nome is the description column that PerfilLov shows and searches with like ?.
	 */
	@Field
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}

	@Field(value="nome_impressao")
	public String getNomeImpressao() {
		return nomeImpressao;
	}
	public void setNomeImpressao(String nomeImpressao) {
		this.nomeImpressao = nomeImpressao;
	}

	@Field
	public String getCpf() {
		return cpf;
	}
	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	@Field
	public String getCnpj() {
		return cnpj;
	}
	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	@Field
	public String getRg() {
		return rg;
	}
	public void setRg(String rg) {
		this.rg = rg;
	}

	@Field(value="data_nascimento")
	public Date getDataNascimento() {
		return dataNascimento;
	}
	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	@Field(value="inscricao_estadual")
	public String getInscricaoEstadual() {
		return inscricaoEstadual;
	}
	public void setInscricaoEstadual(String inscricaoEstadual) {
		this.inscricaoEstadual = inscricaoEstadual;
	}

	@Field
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}

	@Field
	public String getFone() {
		return fone;
	}
	public void setFone(String fone) {
		this.fone = fone;
	}

	@Field
	public String getCelular() {
		return celular;
	}
	public void setCelular(String celular) {
		this.celular = celular;
	}

	@Field
	public String getLogradouro() {
		return logradouro;
	}
	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
	}

	@Field
	public String getNumero() {
		return numero;
	}
	public void setNumero(String numero) {
		this.numero = numero;
	}

	@Field
	public String getComplemento() {
		return complemento;
	}
	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	@Field
	public String getBairro() {
		return bairro;
	}
	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	@Field(value="id_cidade")
	public Integer getIdCidade() {
		return idCidade;
	}
	public void setIdCidade(Integer idCidade) {
		this.idCidade = idCidade;
	}

	@Field
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	@Field
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
}
