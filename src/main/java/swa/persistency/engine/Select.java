package swa.persistency.engine;

import java.util.Date;
import java.util.List;

import swa.persistency.engine.Mapeamento.Coluna;

public class Select
{
	/**
	 * The values are written into the text; callers append " and ..." to it.
	 */
	public static String getSelect(Object bean)
	{
		return getSelect(bean, null);
	}

	/**
	 * With a list, each value becomes a ? and is added to the list instead of the text.
	 */
	public static String getSelect(Object bean, List<Object> parametros)
	{
		Mapeamento m = Mapeamento.get(bean.getClass());
		StringBuilder sql = new StringBuilder("select ");
		for (Coluna c : m.campos)
		{
			sql.append(c.expressao).append(", ");
		}
		for (Coluna c : m.lookups)
		{
			sql.append(c.expressao).append(", ");
		}
		sql.setLength(sql.length() - 2);
		sql.append(" from ").append(m.from).append(" where ").append(m.where);
		for (Coluna c : m.campos)
		{
			Object valor = m.valor(bean, c);
			if (valor != null)
			{
				sql.append(" and ").append(c.expressao).append(" = ");
				if (parametros != null)
				{
					sql.append("?");
					parametros.add(valor);
				}
				else
				{
					sql.append(literal(valor));
				}
			}
		}
		return sql.toString();
	}

	private static String literal(Object valor)
	{
		if (valor instanceof Number)
		{
			return valor.toString();
		}
		if (valor instanceof Date)
		{
			return "'" + Util.dateFormat.format((Date) valor) + "'";
		}
		return "'" + valor.toString().replace("'", "''") + "'";
	}
}
