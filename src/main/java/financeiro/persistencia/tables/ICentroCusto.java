/*
 * Cost-centre id and percentage, where 100 means the item's full value.
 */
package financeiro.persistencia.tables;

public interface ICentroCusto {

	public Integer getIdCentroCusto();

	public Double getPercentual();
}
