/*
 * Null-tolerant checks for blank text, empty collections and an Integer equal to an int; null
 * input counts as blank, empty or unequal.
 */
package base.util.validate;

import java.util.Collection;

public class Validate
{
	public static boolean isNullOrEmpty(String valor)
	{
		return valor == null || valor.trim().isEmpty();
	}

	public static boolean isEmpty(Collection<?> lista)
	{
		return lista == null || lista.isEmpty();
	}

	public static boolean eq(Integer valor, int esperado)
	{
		return valor != null && valor == esperado;
	}
}
