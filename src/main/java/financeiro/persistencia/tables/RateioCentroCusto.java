/*
 * Serializable ICentroCusto without table annotations, so a cost-centre split can sit in an item's
 * centrosCusto list without being a stored row; percentual is in percentage points.
 */
package financeiro.persistencia.tables;

import java.io.Serializable;

public class RateioCentroCusto implements ICentroCusto, Serializable {

	private Integer idCentroCusto;
	private Double percentual;

	public Integer getIdCentroCusto() {
		return idCentroCusto;
	}
	public void setIdCentroCusto(Integer idCentroCusto) {
		this.idCentroCusto = idCentroCusto;
	}

	public Double getPercentual() {
		return percentual;
	}
	public void setPercentual(Double percentual) {
		this.percentual = percentual;
	}
}
