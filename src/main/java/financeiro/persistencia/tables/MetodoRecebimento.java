/*
 * Maps a tb_metodo_recebimento row keyed by id_metodo_recebimento; Transacao.idMetodoRecebimento,
 * which gerarTransacoes4 sets to the same id on every transaction it stores, refers to it.
 */
package financeiro.persistencia.tables;

import swa.persistency.annotation.Field;
import swa.persistency.annotation.Lookup;
import swa.persistency.annotation.QueryDefault;
import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

/**
 * How boletos are received: the class that writes its remittance file and the file's sequence.
 */
@Table(value="tb_metodo_recebimento", generator="gen_tb_metodo_recebimento")
@QueryDefault(alias = "mr", from = "tb_metodo_recebimento mr")
public class MetodoRecebimento extends Base {

	private Integer idMetodoRecebimento;
	private String descricao;
	/**
	 * A class name kept as text in column class_arquivo_remessa; this bean does no type check on
	 * it.
	 */
	private String classArquivoRemessa;
	/**
	 * Text code in column codigo_ocorrencia_alteracao, passed through unchanged by this bean.
	 */
	private String codigoOcorrenciaAlteracao;
	private Integer integradoNexxera;
	private String _sequencialRemessa;

	@Field(value="id_metodo_recebimento", isPrimaryKey=true)
	public Integer getIdMetodoRecebimento() {
		return idMetodoRecebimento;
	}
	public void setIdMetodoRecebimento(Integer idMetodoRecebimento) {
		this.idMetodoRecebimento = idMetodoRecebimento;
	}

	@Field
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Field(value="class_arquivo_remessa")
	public String getClassArquivoRemessa() {
		return classArquivoRemessa;
	}
	public void setClassArquivoRemessa(String classArquivoRemessa) {
		this.classArquivoRemessa = classArquivoRemessa;
	}

	@Field(value="codigo_ocorrencia_alteracao")
	public String getCodigoOcorrenciaAlteracao() {
		return codigoOcorrenciaAlteracao;
	}
	public void setCodigoOcorrenciaAlteracao(String codigoOcorrenciaAlteracao) {
		this.codigoOcorrenciaAlteracao = codigoOcorrenciaAlteracao;
	}

	@Field(value="integrado_nexxera")
	public Integer getIntegradoNexxera() {
		return integradoNexxera;
	}
	public void setIntegradoNexxera(Integer integradoNexxera) {
		this.integradoNexxera = integradoNexxera;
	}

	@Lookup(columnAlias = "mr", column = "sequencial_remessa", alias = "_sequencialRemessa")
	public String get_sequencialRemessa() {
		return _sequencialRemessa;
	}
	public void set_sequencialRemessa(String _sequencialRemessa) {
		this._sequencialRemessa = _sequencialRemessa;
	}
}
