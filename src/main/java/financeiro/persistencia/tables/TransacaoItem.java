/*
 * Maps a tb_transacao_item row belonging to a transaction through id_transacao, and implements
 * ITransacaoItem by returning its own fields. gerarTransacaoItensRateioItens4 reads items through
 * that interface and writes fresh TransacaoItem copies onto each transaction, so it never sets a
 * template's idTransacao; gerarTransacoes4 then fills idTransacao on the copies and inserts them.
 */
package financeiro.persistencia.tables;

import java.util.ArrayList;

import swa.persistency.annotation.Field;
import swa.persistency.annotation.QueryDefault;
import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

/**
 * Item of a transaction: what it charges, for which reference and account plan. As an
 * ITransacaoItem it is also the template of the items a form generates.
 */
@Table(value="tb_transacao_item", generator="gen_tb_transacao_item", excludeFields={"id_org"})
@QueryDefault(alias = "ti", from = "tb_transacao_item ti")
public class TransacaoItem extends Base implements ITransacaoItem {

	private Integer idTransacaoItem;
	private Integer idTransacao;
	private Integer idReferencia;
	// Returned by tipoReferencia(), and written from it on generated copies.
	private String tipo;
	private Integer idPlanoConta;
	private String descricao;
	private Double valor;
	private String operacao;
	// No @Field: the cost-centre split read by the generator, in percentage points; copies keep an
	// empty list, since only the scalar fields are copied.
	private ArrayList<ICentroCusto> centrosCusto = new ArrayList<ICentroCusto>();
	// No @Field: limits the item to transactions with one of these due dates; empty, the default,
	// means every transaction.
	private ArrayList<Transacao> transacoes = new ArrayList<Transacao>();

	@Field(value="id_transacao_item", isPrimaryKey=true)
	public Integer getIdTransacaoItem() {
		return idTransacaoItem;
	}
	public void setIdTransacaoItem(Integer idTransacaoItem) {
		this.idTransacaoItem = idTransacaoItem;
	}

	@Field(value="id_transacao")
	public Integer getIdTransacao() {
		return idTransacao;
	}
	public void setIdTransacao(Integer idTransacao) {
		this.idTransacao = idTransacao;
	}

	@Field(value="id_referencia")
	public Integer getIdReferencia() {
		return idReferencia;
	}
	public void setIdReferencia(Integer idReferencia) {
		this.idReferencia = idReferencia;
	}

	@Field
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Field(value="id_plano_conta")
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
	public Double getValor() {
		return valor;
	}
	public void setValor(Double valor) {
		this.valor = valor;
	}

	@Field
	public String getOperacao() {
		return operacao;
	}
	public void setOperacao(String operacao) {
		this.operacao = operacao;
	}

	public ArrayList<ICentroCusto> getCentrosCusto() {
		return centrosCusto;
	}
	public void setCentrosCusto(ArrayList<ICentroCusto> centrosCusto) {
		this.centrosCusto = centrosCusto;
	}

	public ArrayList<Transacao> getTransacoes() {
		return transacoes;
	}
	public void setTransacoes(ArrayList<Transacao> transacoes) {
		this.transacoes = transacoes;
	}

	// These interface accessors return the same fields as the getters, so either path reads one
	// value.
	public Double valor() {
		return valor;
	}
	public String descricao() {
		return descricao;
	}
	public Integer idReferencia() {
		return idReferencia;
	}
	public String tipoReferencia() {
		return tipo;
	}
	public Integer idPlanoConta() {
		return idPlanoConta;
	}
	public String operacao() {
		return operacao;
	}
}
