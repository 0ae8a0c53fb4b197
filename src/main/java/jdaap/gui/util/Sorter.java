/*
 * Sorts beans by calling a named getter on each through reflection.
 */
package jdaap.gui.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Sorter {
	/**
	 * A sorted copy of the list by a bean property; nulls first when ascending.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static ArrayList sortByAttribute(String atributo, List lista, boolean ascendente) {
		String get = "get" + Character.toUpperCase(atributo.charAt(0)) + atributo.substring(1);
		Comparator<Object> comparador = Comparator.comparing(bean -> {
			try {
				// Every value must be Comparable with the others; a missing getter throws
				// IllegalStateException.
				return (Comparable) bean.getClass().getMethod(get).invoke(bean);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}, Comparator.nullsFirst(Comparator.naturalOrder()));
		// Sorts a copy, so the caller's list keeps its order.
		ArrayList ordenada = new ArrayList(lista);
		// reversed() also flips the null rule, so descending puts nulls last.
		ordenada.sort(ascendente ? comparador : comparador.reversed());
		return ordenada;
	}
}
