/*
 * Callback that receives a query result of type T.
 */
package jdaap.gui.consulta;

public interface IResultConsulta<T> {
	public void resultConsulta(T resultado);
}
