/*
 * Runs an SQL select on a new connection from DataModulo with positional parameters and turns each
 * row into a new bean of the class. Result columns are matched to mapped fields or lookups by
 * label once, before the rows are read, and columns with no match are skipped. The connection,
 * statement and result set are closed by try-with-resources even on failure.
 */
package swa.persistency.query;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import swa.persistency.DataModulo;
import swa.persistency.engine.Mapeamento;
import swa.persistency.engine.Mapeamento.Coluna;

public class Query<T>
{
	private final Class<T> classe;

	public Query(Class<T> classe)
	{
		this.classe = classe;
	}

	public ArrayList<T> select(String sql) throws SQLException
	{
		return select(sql, new ArrayList<Object>());
	}

	public ArrayList<T> select(String sql, List<Object> parametros) throws SQLException
	{
		Mapeamento m = Mapeamento.get(classe);
		ArrayList<T> lista = new ArrayList<T>();
		try (Connection con = DataModulo.getConnection(); PreparedStatement ps = con.prepareStatement(sql))
		{
			for (int i = 0; i < parametros.size(); i++)
			{
				ps.setObject(i + 1, parametros.get(i));
			}
			try (ResultSet rs = ps.executeQuery())
			{
				ResultSetMetaData md = rs.getMetaData();
				Coluna[] colunas = new Coluna[md.getColumnCount()];
				for (int i = 0; i < colunas.length; i++)
				{
					// The label is the as-name, so a lookup selected as est.sigla as _uf matches
					// the Coluna named _uf.
					colunas[i] = m.coluna(md.getColumnLabel(i + 1));
				}
				while (rs.next())
				{
					T bean = classe.getDeclaredConstructor().newInstance();
					for (int i = 0; i < colunas.length; i++)
					{
						if (colunas[i] != null)
						{
							m.setValor(bean, colunas[i], rs.getObject(i + 1));
						}
					}
					lista.add(bean);
				}
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new SQLException(e);
		}
		return lista;
	}
}
