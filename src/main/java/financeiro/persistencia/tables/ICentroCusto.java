package financeiro.persistencia.tables;

/**
 * A share of a value given to one cost centre, in percent.
 */
public interface ICentroCusto {

	public Integer getIdCentroCusto();

	public Double getPercentual();
}
