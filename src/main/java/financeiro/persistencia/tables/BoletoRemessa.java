package financeiro.persistencia.tables;

import financeiro.persistencia.tables.pesquisa.PesquisaTransacao;

import swa.persistency.annotation.Lookup;

/**
 * A receivable as a boleto of the remittance file: payer documents, whether it goes in the file
 * and the instructions printed on it.
 */
public class BoletoRemessa extends PesquisaTransacao {

	private String _cpf;
	private String _cnpj;
	private Boolean remessa;
	private String instrucao;

	@Lookup(columnAlias = "p", column = "cpf", alias = "_cpf")
	public String get_cpf() {
		return _cpf;
	}
	public void set_cpf(String _cpf) {
		this._cpf = _cpf;
	}

	@Lookup(columnAlias = "p", column = "cnpj", alias = "_cnpj")
	public String get_cnpj() {
		return _cnpj;
	}
	public void set_cnpj(String _cnpj) {
		this._cnpj = _cnpj;
	}

	public Boolean getRemessa() {
		return remessa;
	}
	public void setRemessa(Boolean remessa) {
		this.remessa = remessa;
	}

	public String getInstrucao() {
		return instrucao;
	}
	public void setInstrucao(String instrucao) {
		this.instrucao = instrucao;
	}

	public Double getValorBoleto() {
		return getValor();
	}
}
