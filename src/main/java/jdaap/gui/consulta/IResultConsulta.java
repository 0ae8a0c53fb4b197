package jdaap.gui.consulta;

/**
 * Receives what a look-up screen chose.
 */
public interface IResultConsulta<T> {
	public void resultConsulta(T resultado);
}
