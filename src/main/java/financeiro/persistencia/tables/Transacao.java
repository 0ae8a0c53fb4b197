/*
 * Maps a tb_transacao row keyed by id_transacao and carries, outside any column, the items and
 * cost-centre shares that gerarTransacoes4 inserts as child rows after this row. The manager fills
 * it in stages: items and shares, then valor from the items, then payer, status, numbering and
 * receipt fields just before the insert.
 */
package financeiro.persistencia.tables;

import java.sql.Date;
import java.util.ArrayList;

import swa.persistency.annotation.Field;
import swa.persistency.annotation.QueryDefault;
import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

@Table(value="tb_transacao", generator="gen_tb_transacao")
@QueryDefault(alias = "t", from = "tb_transacao t")
public class Transacao extends Base {

	/**
	 * gerarTransacoes4 chooses PAGO when quitar is set and ATIVO otherwise.
	 */
	public static String ATIVO = "ATIVO", PAGO = "PAGO";
	public static String MENSALIDADE = "MENSALIDADE", CONTA_RECEBER = "CONTA_RECEBER", CONTA_PAGAR = "CONTA_PAGAR";

	private Integer idTransacao;
	private Integer idPagador;
	private String descricao;
	private String tipo;
	private String status;
	/**
	 * Text 'k/n' when gerarTransacoes4 numbers it, e.g. '2/3'; a value already present is kept.
	 */
	private String numeroParcela;
	/**
	 * Compared with equals against an item's transacoes to decide whether the item applies, so it
	 * must be non-null whenever an item has a non-empty transacoes list.
	 */
	private Date dataVencimento;
	private Date dataCompetencia;
	private String notaFiscal;
	/**
	 * Set by calcularValorTransacaoSomaItens from itens and copied into valorRecebido when
	 * settling, so it must be set before gerarTransacoes4.
	 */
	private Double valor;
	/**
	 * Filled from DateUtil.getSQLDate() only when quitar is set.
	 */
	private Date dataRecebimento;
	private Double valorRecebido;
	private Integer idMetodoRecebimento;
	private Date dataRemessa;
	private String arquivoRemessa;
	private ArrayList<TransacaoItem> itens = new ArrayList<TransacaoItem>();
	/**
	 * Same pattern; its entries get idTransacao from this row only after the parent insert.
	 */
	private ArrayList<TransacaoCentroCusto> centrosCusto = new ArrayList<TransacaoCentroCusto>();

	@Field(value="id_transacao", isPrimaryKey=true)
	public Integer getIdTransacao() {
		return idTransacao;
	}
	public void setIdTransacao(Integer idTransacao) {
		this.idTransacao = idTransacao;
	}

	@Field(value="id_pagador")
	public Integer getIdPagador() {
		return idPagador;
	}
	public void setIdPagador(Integer idPagador) {
		this.idPagador = idPagador;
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

	@Field
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	@Field(value="numero_parcela")
	public String getNumeroParcela() {
		return numeroParcela;
	}
	public void setNumeroParcela(String numeroParcela) {
		this.numeroParcela = numeroParcela;
	}

	@Field(value="data_vencimento")
	public Date getDataVencimento() {
		return dataVencimento;
	}
	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	@Field(value="data_competencia")
	public Date getDataCompetencia() {
		return dataCompetencia;
	}
	public void setDataCompetencia(Date dataCompetencia) {
		this.dataCompetencia = dataCompetencia;
	}

	@Field(value="nota_fiscal")
	public String getNotaFiscal() {
		return notaFiscal;
	}
	public void setNotaFiscal(String notaFiscal) {
		this.notaFiscal = notaFiscal;
	}

	@Field
	public Double getValor() {
		return valor;
	}
	public void setValor(Double valor) {
		this.valor = valor;
	}

	@Field(value="data_recebimento")
	public Date getDataRecebimento() {
		return dataRecebimento;
	}
	public void setDataRecebimento(Date dataRecebimento) {
		this.dataRecebimento = dataRecebimento;
	}

	@Field(value="valor_recebido")
	public Double getValorRecebido() {
		return valorRecebido;
	}
	public void setValorRecebido(Double valorRecebido) {
		this.valorRecebido = valorRecebido;
	}

	@Field(value="id_metodo_recebimento")
	public Integer getIdMetodoRecebimento() {
		return idMetodoRecebimento;
	}
	public void setIdMetodoRecebimento(Integer idMetodoRecebimento) {
		this.idMetodoRecebimento = idMetodoRecebimento;
	}

	@Field(value="data_remessa")
	public Date getDataRemessa() {
		return dataRemessa;
	}
	public void setDataRemessa(Date dataRemessa) {
		this.dataRemessa = dataRemessa;
	}

	@Field(value="arquivo_remessa")
	public String getArquivoRemessa() {
		return arquivoRemessa;
	}
	public void setArquivoRemessa(String arquivoRemessa) {
		this.arquivoRemessa = arquivoRemessa;
	}

	public ArrayList<TransacaoItem> getItens() {
		return itens;
	}
	public void setItens(ArrayList<TransacaoItem> itens) {
		this.itens = itens;
	}

	public ArrayList<TransacaoCentroCusto> getCentrosCusto() {
		return centrosCusto;
	}
	public void setCentrosCusto(ArrayList<TransacaoCentroCusto> centrosCusto) {
		this.centrosCusto = centrosCusto;
	}
}
