/*
 * Vehicle record mapped to tb_veiculo, whose default query joins the owner's profile, city and
 * state. Lookup fields therefore carry the owner's name, contacts, city and UF alongside the
 * vehicle columns. It also serves as a financial transaction item and an image album. valor and
 * setValor work on the monthly fee, both idReferencia and getIdAlbum return the vehicle id, and
 * several interface methods return null or fixed values. Static helpers turn the type codes into
 * combo entries and display text.
 */
package truck.manager.persistencia.tables;

import base.persistencia.tables.imagem.IAlbum;
import base.persistencia.tables.imagem.ImagemPerfil;
import base.util.validate.Validate;

import financeiro.persistencia.tables.FormaPagamento;
import financeiro.persistencia.tables.ICentroCusto;
import financeiro.persistencia.tables.ITransacaoItem;
import financeiro.persistencia.tables.Transacao;

import java.sql.Date;
import java.util.ArrayList;

import swa.persistency.annotation.Field;
import swa.persistency.annotation.Lookup;
import swa.persistency.annotation.QueryDefault;
import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

/**
 * tb_perfil is matched through the where clause v.id_perfil = p.id_perfil, so a vehicle without a
 * profile row is not returned. City and state are left joins, so a missing city only leaves
 * _cidade and _uf null.
 */
@Table(value="tb_veiculo", generator="gen_tb_veiculo", excludeFields={"id_org"})
@QueryDefault(alias = "v", from = "tb_veiculo v "+
		" inner join tb_perfil p"+
		" left join tb_cidade cid on cid.id_cidade = p.id_cidade"+
		" left join tb_estado est on cid.id_estado = est.id_estado ", where = " v.id_perfil = p.id_perfil ")
public class Veiculo extends Base implements ITransacaoItem, IAlbum {

	private Integer idVeiculo;
	private Integer idPerfil;
	private String renavam;
	private String nomeProprietario;
	private String enderecoProprietario;
	private String cpfCnpj;
	private String placa;
	private String proprietarioAnterior;
	private String chassi;
	// These are the codes stored in tipo; getItensForCombo and getDescTipo both read these fields,
	// so changing a value changes the combo codes and the descriptions they match.
	public static String CAVALO_MECANICO = "CAVALO_MECANICO", CARRETA = "CARRETA", CAMINHAO="CAMINHAO", OUTROS="OUTROS"; 
	private String tipo;

	private String modeloVeiculo;
	private Integer anoFabricacao;
	private Integer anoModelo;
	private Integer potencia;
	private String corPredominante;
	private Integer numeroEixos;
	private Integer alienado;
	private String alienadoNome;
	// Not a stored column; the alienado lookup fills it with SIM or NÃO.
	private String _veiculoAlienado;
	private Double valorMensalidade;
	private Date dataVigenciaSeguro;
	private Date dataVistoria;
	private String status;
	private Integer idPlanoConta;
	// The underscore fields take their values from the joined profile, city and state tables
	// through the @Lookup getters below.
	private String _nome;
	private String _cpf;
	private String _telefone;
	private String _celular;
	private String _email;
	private String _cidade;
	private String _uf;
	
	// The lists start empty rather than null, so their getters return a usable list until a setter
	// replaces it.
	private ArrayList<ICentroCusto> centrosCusto = new ArrayList<ICentroCusto>();
	private ArrayList<Transacao> transacoes = new ArrayList<Transacao>();
	private ArrayList<ImagemPerfil> imagens = new ArrayList<ImagemPerfil>();
	
	@Field(value="id_veiculo", isPrimaryKey=true)
	public Integer getIdVeiculo() {
		return idVeiculo;
	}
	public void setIdVeiculo(Integer idVeiculo) {
		this.idVeiculo = idVeiculo;
	}

	@Field(value="id_perfil")
	public Integer getIdPerfil() {
		return idPerfil;
	}
	public void setIdPerfil(Integer idPerfil) {
		this.idPerfil = idPerfil;
	}

	@Field
	public String getRenavam() {
		return renavam;
	}
	public void setRenavam(String renavam) {
		this.renavam = renavam;
	}

	@Field(value="nome_proprietario")
	public String getNomeProprietario() {
		return nomeProprietario;
	}
	public void setNomeProprietario(String nomeProprietario) {
		this.nomeProprietario = nomeProprietario;
	}

	@Field(value="endereco_proprietario")
	public String getEnderecoProprietario() {
		return enderecoProprietario;
	}
	public void setEnderecoProprietario(String enderecoProprietario) {
		this.enderecoProprietario = enderecoProprietario;
	}

	@Field(value="cpf_cnpj")
	public String getCpfCnpj() {
		return cpfCnpj;
	}
	public void setCpfCnpj(String cpfCnpj) {
		this.cpfCnpj = cpfCnpj;
	}

	@Field(value="placa")
	public String getPlaca() {
		return placa;
	}
	public void setPlaca(String placa) {
		this.placa = placa;
	}

	@Field(value="proprietario_anterior")
	public String getProprietarioAnterior() {
		return proprietarioAnterior;
	}
	public void setProprietarioAnterior(String proprietarioAnterior) {
		this.proprietarioAnterior = proprietarioAnterior;
	}

	@Field(value="chassi")
	public String getChassi() {
		return chassi;
	}
	public void setChassi(String chassi) {
		this.chassi = chassi;
	}

	@Field(value="tipo")
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Field(value="modelo_veiculo")
	public String getModeloVeiculo() {
		return modeloVeiculo;
	}
	public void setModeloVeiculo(String modeloVeiculo) {
		this.modeloVeiculo = modeloVeiculo;
	}

	@Field(value="ano_fabricacao")
	public Integer getAnoFabricacao() {
		return anoFabricacao;
	}
	public void setAnoFabricacao(Integer anoFabricacao) {
		this.anoFabricacao = anoFabricacao;
	}

	@Field(value="ano_modelo")
	public Integer getAnoModelo() {
		return anoModelo;
	}
	public void setAnoModelo(Integer anoModelo) {
		this.anoModelo = anoModelo;
	}

	@Field(value="potencia")
	public Integer getPotencia() {
		return potencia;
	}
	public void setPotencia(Integer potencia) {
		this.potencia = potencia;
	}

	@Field(value="cor_predominante")
	public String getCorPredominante() {
		return corPredominante;
	}
	public void setCorPredominante(String corPredominante) {
		this.corPredominante = corPredominante;
	}

	@Field(value="numero_eixos")
	public Integer getNumeroEixos() {
		return numeroEixos;
	}
	public void setNumeroEixos(Integer numeroEixos) {
		this.numeroEixos = numeroEixos;
	}

	@Field(value="alienado")
	public Integer getAlienado() {
		return alienado;
	}
	public void setAlienado(Integer alienado) {
		this.alienado = alienado;
	}
	@Field(value="alienado_nome")	
	public String getAlienadoNome() {
		return alienadoNome;
	}
	public void setAlienadoNome(String alienadoNome) {
		this.alienadoNome = alienadoNome;
	}

	@Field(value="status")
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	@Field(value="valor_mensalidade")
	public Double getValorMensalidade() {
		return valorMensalidade;
	}
	public void setValorMensalidade(Double valorMensalidade) {
		this.valorMensalidade = valorMensalidade;
	}

	@Field(value="data_vigencia_seguro")
	public Date getDataVigenciaSeguro() {
		return dataVigenciaSeguro;
	}
	public void setDataVigenciaSeguro(Date dataVigenciaSeguro) {
		this.dataVigenciaSeguro = dataVigenciaSeguro;
	}
	
	// Read in the alias-dot-column form used by the other lookups, the two parts give
	// if(v.alienado = 1, 'SIM', 'NÃO'). The result is SIM only when alienado is 1, and NÃO for any
	// other value, null included.
	@Lookup(columnAlias = "if(v", column = "alienado = 1, 'SIM', 'NÃO') ", alias = "_veiculoAlienado")
	public String get_veiculoAlienado() {
		return _veiculoAlienado;
	}
	public void set_veiculoAlienado(String _veiculoAlienado) {
		this._veiculoAlienado = _veiculoAlienado;
	}
	
	// valor and setValor read and write valorMensalidade, so the transaction amount is the monthly
	// fee.
	public Double valor() {
		return valorMensalidade;
	}
	public void setValor(Double valor) {
		this.valorMensalidade = valor;
	}
	// Each non-null part is followed by a space; plate ABC1234 and colour BRANCO with no model
	// give "ABC1234 BRANCO ", and all null gives "".
	public String descricao() {
		String desc = "";
		if (this.placa != null ) desc+= this.placa+" ";
		if (this.modeloVeiculo != null ) desc+= this.modeloVeiculo+" ";					
		if (this.corPredominante != null ) desc+= this.corPredominante+" ";	
		return desc;
	}
	// Together with tipoReferencia "VEICULO", this identifies the vehicle as the source of a
	// transaction item; it is null until idVeiculo is set.
	public Integer idReferencia() {
		return this.idVeiculo;
	}
	public String tipoReferencia() {
		return "VEICULO";
	}
	// The payer, agreement and charge type are not held here, and each comes back null.
	public Integer getIdPagador() {
		return null;
	}
	public String getTipoPagador() {
		return null;
	}
	public Integer getIdConvenio() {
		return null;
	}
	public Integer idPlanoConta() {
		return this.idPlanoConta;
	}
	// operacao is always SOMA and aplicaConvenio always 0, while aplicaResponsaveis returns null.
	public String operacao() {
		return "SOMA";
	}
	public String getTipoCobranca() {
		return null;
	}
	public Integer aplicaConvenio() {
		return 0;
	}
	public Integer aplicaResponsaveis() {
		return null;
	}
	public ArrayList<ICentroCusto> getCentrosCusto() {		
		return centrosCusto;
	}
	// The argument is discarded, so getFormaPagamento stays null.
	public void setFormaPagamento(FormaPagamento formaPagamento) {
	}
	public FormaPagamento getFormaPagamento() {
		return null;
	}
	public ArrayList<Transacao> getTransacoes() {
		return transacoes;
	}

	public void setTransacoes(ArrayList<Transacao> transacoes) {
		this.transacoes = transacoes;
	}
	public Integer getIdPlanoConta() {
		return idPlanoConta;
	}
	public void setIdPlanoConta(Integer idPlanoConta) {
		this.idPlanoConta = idPlanoConta;
	}
	public void setCentrosCusto(ArrayList<ICentroCusto> centrosCusto) {
		this.centrosCusto = centrosCusto;
	}
	// getIdProjeto returns null and setIdProjeto discards its argument.
	public Integer getIdProjeto() {
		return null;
	}
	public void setIdProjeto(Integer idProjeto) {
	}
	// The album id is the vehicle id, the same value that idReferencia returns.
	public Integer getIdAlbum() {
		return idVeiculo;
	}
	// The plate and model are skipped when null or empty, and each one present is followed by " -
	// ". Plate ABC1234 and model FH with no year give "ABC1234 - FH - ", ending in the separator.
	public String getDescricao() {
		return (!Validate.isNullOrEmpty(getPlaca()) ? getPlaca() + " - " : "") + 
				(!Validate.isNullOrEmpty(getModeloVeiculo()) ? getModeloVeiculo()+ " - " : "") +
				(getAnoModelo() != null ? getAnoModelo() : "");
	}
	public ArrayList<ImagemPerfil> getImagens() {
		return imagens;
	}
	public void setImagens(ArrayList<ImagemPerfil> imagens) {
		this.imagens = imagens;
	}
	

	@Lookup(columnAlias = "p", column = "nome", alias = "_nome")
	public String get_nome() {
		return _nome;
	}
	public void set_nome(String _nome) {
		this._nome = _nome;
	}
	@Lookup(columnAlias = "p", column = "cpf", alias = "_cpf")
	public String get_cpf() {
		return _cpf;
	}
	public void set_cpf(String _cpf) {
		this._cpf = _cpf;
	}
	@Lookup(columnAlias = "p", column = "fone", alias = "_telefone")
	public String get_telefone() {
		return _telefone;
	}
	public void set_telefone(String _telefone) {
		this._telefone = _telefone;
	}
	@Lookup(columnAlias = "p", column = "celular", alias = "_celular")
	public String get_celular() {
		return _celular;
	}
	public void set_celular(String _celular) {
		this._celular = _celular;
	}
	@Lookup(columnAlias = "p", column = "email", alias = "_email")
	public String get_email() {
		return _email;
	}
	public void set_email(String _email) {
		this._email = _email;
	}
	@Lookup(columnAlias = "cid", column = "descricao", alias = "_cidade")
	public String get_cidade() {
		return _cidade;
	}
	public void set_cidade(String _cidade) {
		this._cidade = _cidade;
	}
	@Lookup(columnAlias = "est", column = "sigla", alias = "_uf")
	public String get_uf() {
		return _uf;
	}
	public void set_uf(String _uf) {
		this._uf = _uf;
	}
	public static String getItensForCombo(boolean todos) {
		String itens = "";
		if (todos) itens += " ,TODOS;";
		itens += CAVALO_MECANICO+",CAVALO MECÂNICO;";
		itens += CARRETA+",CARRETA;";
		itens += CAMINHAO+",CAMINHAO;";
		itens += OUTROS+",OUTROS;";
		return itens;
	}
	public static String getDescTipo(String tipo) {
		if (CAVALO_MECANICO.equals(tipo)) return "CAVALO MECÂNICO";
		if (CARRETA.equals(tipo)) return "CARRETA";
		if (CAMINHAO.equals(tipo)) return "CAMINHÃO";
		if (OUTROS.equals(tipo)) return "OUTROS";
		return "";
	}
	// No service contract is held: the getter returns null and the setter discards its argument.
	public Integer getIdContratoServico() {
		return null;
	}
	public void setIdContratoServico(Integer idContratoServico) {
	}
	@Field("data_vistoria")
	public Date getDataVistoria() {
		return dataVistoria;
	}
	public void setDataVistoria(Date dataVistoria) {
		this.dataVistoria = dataVistoria;
	}
	
}
