/*
 * Holds a payment plan's instalment count, due day and start month and year, and also carries one
 * computed due date in dataFixa; it has no table annotations.
 */
package financeiro.persistencia.tables;

import java.io.Serializable;
import java.sql.Date;

public class FormaPagamento implements Serializable {

	private Integer idFormaPagamento;
	private String descricao;
	private String tipoVencimento;
	private Integer numeroParcelas;
	/**
	 * Capped at each month's length, so 30 becomes 28 or 29 in February; it must be at least 1.
	 */
	private Integer diaVencimento;
	/**
	 * From 1 to 12, as YearMonth.of expects; together with anoInicio it fixes the first
	 * instalment's month.
	 */
	private Integer mesInicio;
	private Integer anoInicio;
	/**
	 * Only field set on the objects getVencimentosFormaPagamento returns.
	 */
	private Date dataFixa;

	public Integer getIdFormaPagamento() {
		return idFormaPagamento;
	}
	public void setIdFormaPagamento(Integer idFormaPagamento) {
		this.idFormaPagamento = idFormaPagamento;
	}

	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getTipoVencimento() {
		return tipoVencimento;
	}
	public void setTipoVencimento(String tipoVencimento) {
		this.tipoVencimento = tipoVencimento;
	}

	public Integer getNumeroParcelas() {
		return numeroParcelas;
	}
	public void setNumeroParcelas(Integer numeroParcelas) {
		this.numeroParcelas = numeroParcelas;
	}

	public Integer getDiaVencimento() {
		return diaVencimento;
	}
	public void setDiaVencimento(Integer diaVencimento) {
		this.diaVencimento = diaVencimento;
	}

	public Integer getMesInicio() {
		return mesInicio;
	}
	public void setMesInicio(Integer mesInicio) {
		this.mesInicio = mesInicio;
	}

	public Integer getAnoInicio() {
		return anoInicio;
	}
	public void setAnoInicio(Integer anoInicio) {
		this.anoInicio = anoInicio;
	}

	public Date getDataFixa() {
		return dataFixa;
	}
	public void setDataFixa(Date dataFixa) {
		this.dataFixa = dataFixa;
	}
}
