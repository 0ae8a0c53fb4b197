package financeiro.persistencia.tables;

import java.util.ArrayList;

/**
 * Something a transaction charges for: its value, description, reference, account plan,
 * operation (SOMA adds, anything else subtracts) and cost-centre split.
 */
public interface ITransacaoItem {

	public Double valor();

	public String descricao();

	public Integer idReferencia();

	public String tipoReferencia();

	public Integer idPlanoConta();

	public String operacao();

	public ArrayList<ICentroCusto> getCentrosCusto();

	public ArrayList<Transacao> getTransacoes();
}
