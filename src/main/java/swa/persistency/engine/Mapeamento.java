/*
 * Reads a bean class's persistence annotations once per class and caches the result for the query,
 * write and log code. Each public getter annotated as a field or a lookup becomes a Coluna that
 * holds its getter, its matching setter and its SQL select expression, and fields and lookups are
 * kept in separate lists. valor and setValor go through those accessors, and converter adapts raw
 * values to the setter's type.
 */
package swa.persistency.engine;

import java.beans.Introspector;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import swa.persistency.annotation.Field;
import swa.persistency.annotation.Lookup;
import swa.persistency.annotation.QueryDefault;
import swa.persistency.annotation.Table;

/**
 * What the annotations of a bean class say: table, sequence, default query, columns and lookups.
 */
public class Mapeamento
{
	/**
	 * nome is the result-column name used to match rows, either the field name or the lookup
	 * alias; expressao is the select-list text, such as v.placa or est.sigla as _uf.
	 */
	public static class Coluna
	{
		public String nome;
		public String expressao;
		public Method get, set;
	}

	private static final Map<Class<?>, Mapeamento> cache = new ConcurrentHashMap<Class<?>, Mapeamento>();

	public final Class<?> classe;
	public final String tabela, gerador, alias, from, where;
	public final ArrayList<Coluna> campos = new ArrayList<Coluna>();
	public final ArrayList<Coluna> lookups = new ArrayList<Coluna>();
	public Coluna chave;

	public static Mapeamento get(Class<?> classe)
	{
		// computeIfAbsent builds each class's mapping at most once; if the constructor throws,
		// nothing is stored and the next call tries again.
		return cache.computeIfAbsent(classe, Mapeamento::new);
	}

	private Mapeamento(Class<?> classe)
	{
		this.classe = classe;
		Table table = classe.getAnnotation(Table.class);
		QueryDefault query = classe.getAnnotation(QueryDefault.class);
		tabela = table != null ? table.value() : null;
		gerador = table != null ? table.generator() : "";
		alias = query != null ? query.alias() : tabela;
		from = query != null ? query.from() : tabela;
		where = query != null ? query.where() : " 1=1 ";
		List<String> excluidos = table != null ? Arrays.asList(table.excludeFields()) : new ArrayList<String>();
		for (Method get : classe.getMethods())
		{
			Field field = get.getAnnotation(Field.class);
			Lookup lookup = get.getAnnotation(Lookup.class);
			if (field == null && lookup == null)
			{
				continue;
			}
			Coluna coluna = new Coluna();
			coluna.get = get;
			try
			{
				// The setter is found by replacing the getter's first three letters with set, and
				// it must take the getter's return type; a missing setter makes the whole class
				// unmappable.
				coluna.set = classe.getMethod("set" + get.getName().substring(3), get.getReturnType());
			}
			catch (NoSuchMethodException e)
			{
				throw new IllegalStateException(e);
			}
			if (field != null)
			{
				// An empty annotation value falls back to the property name: getIdPerfil gives
				// idPerfil, while getURL stays URL under decapitalize's rule for two leading
				// capitals.
				coluna.nome = field.value().isEmpty() ? Introspector.decapitalize(get.getName().substring(3)) : field.value();
				// Excluded names stay out of campos and so can never become chave; when no kept
				// field is marked as key, chave stays null.
				if (excluidos.contains(coluna.nome))
				{
					continue;
				}
				coluna.expressao = alias + "." + coluna.nome;
				campos.add(coluna);
				if (field.isPrimaryKey())
				{
					chave = coluna;
				}
			}
			else
			{
				coluna.nome = lookup.alias();
				coluna.expressao = lookup.columnAlias() + "." + lookup.column() + " as " + lookup.alias();
				lookups.add(coluna);
			}
		}
	}

	public Object valor(Object bean, Coluna coluna)
	{
		try
		{
			return coluna.get.invoke(bean);
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	public void setValor(Object bean, Coluna coluna, Object valor)
	{
		try
		{
			coluna.set.invoke(bean, converter(valor, coluna.set.getParameterTypes()[0]));
		}
		catch (Exception e)
		{
			throw new IllegalStateException(coluna.nome, e);
		}
	}

	/**
	 * The field or lookup read under a result column's name, or null.
	 */
	public Coluna coluna(String nome)
	{
		for (Coluna c : campos)
		{
			if (c.nome.equalsIgnoreCase(nome))
			{
				return c;
			}
		}
		for (Coluna c : lookups)
		{
			if (c.nome.equalsIgnoreCase(nome))
			{
				return c;
			}
		}
		return null;
	}

	/**
	 * Turns a database or screen value into the type a setter takes.
	 */
	public static Object converter(Object valor, Class<?> tipo)
	{
		if (valor == null || tipo.isInstance(valor))
		{
			return valor;
		}
		if (tipo == String.class)
		{
			return valor.toString();
		}
		if (valor instanceof String)
		{
			if (((String) valor).trim().isEmpty())
			{
				return null;
			}
			// Non-blank text is parsed as a decimal, so " 3.9 " becomes 3.9, and then 3 for an
			// Integer setter below.
			valor = new BigDecimal(((String) valor).trim());
		}
		if (valor instanceof Number)
		{
			Number n = (Number) valor;
			// Integer targets get intValue, which truncates; any other target gets a Double, so a
			// Long 7 becomes 7.0.
			return tipo == Integer.class ? (Object) n.intValue() : (Object) n.doubleValue();
		}
		return valor;
	}
}
