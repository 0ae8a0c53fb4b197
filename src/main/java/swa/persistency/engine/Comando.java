/*
 * Builds and runs insert, update and delete statements for a bean from its Mapeamento: table name,
 * column list and key column. Values always go in as PreparedStatement parameters in column order;
 * the caller owns the connection and its transaction.
 */
package swa.persistency.engine;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import swa.persistency.engine.Mapeamento.Coluna;

public class Comando
{
	/**
	 * A bean without a key takes the next value of its table's sequence.
	 */
	public static void insert(Connection con, Object bean) throws SQLException
	{
		Mapeamento m = Mapeamento.get(bean.getClass());
		// Only when the mapping has a key, the bean's key is null and a generator is named;
		// otherwise the key is inserted as given or omitted.
		if (m.chave != null && m.valor(bean, m.chave) == null && !m.gerador.isEmpty())
		{
			try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("select nextval(" + m.gerador + ")"))
			{
				rs.next();
				// The new key is written back into the bean, so the caller sees it after the
				// insert.
				m.setValor(bean, m.chave, rs.getObject(1));
			}
		}
		StringBuilder colunas = new StringBuilder();
		StringBuilder valores = new StringBuilder();
		ArrayList<Object> parametros = new ArrayList<Object>();
		for (Coluna c : m.campos)
		{
			Object valor = m.valor(bean, c);
			// Null columns are left out, so database defaults apply; at least one column must be
			// non-null or substring(2) fails.
			if (valor != null)
			{
				colunas.append(", ").append(c.nome);
				valores.append(", ?");
				parametros.add(valor);
			}
		}
		// substring(2) drops the leading ", ", e.g. ", a, b" becomes "a, b".
		executar(con, "insert into " + m.tabela + " (" + colunas.substring(2) + ") values (" + valores.substring(2) + ")", parametros);
	}

	public static void update(Connection con, Object bean) throws SQLException
	{
		Mapeamento m = Mapeamento.get(bean.getClass());
		StringBuilder sql = new StringBuilder("update " + m.tabela + " set ");
		ArrayList<Object> parametros = new ArrayList<Object>();
		for (Coluna c : m.campos)
		{
			// Every column but the key is set, nulls included, so an update clears whatever the
			// bean leaves null.
			if (c != m.chave)
			{
				sql.append(c.nome).append(" = ?, ");
				parametros.add(m.valor(bean, c));
			}
		}
		// Cuts the trailing ", "; the key value is added last to fill the where placeholder.
		sql.setLength(sql.length() - 2);
		parametros.add(m.valor(bean, m.chave));
		executar(con, sql + " where " + m.chave.nome + " = ?", parametros);
	}

	public static void delete(Connection con, Object bean) throws SQLException
	{
		Mapeamento m = Mapeamento.get(bean.getClass());
		ArrayList<Object> parametros = new ArrayList<Object>();
		parametros.add(m.valor(bean, m.chave));
		// Deletes by key only; a null key matches no rows, since "= null" is never true in SQL.
		executar(con, "delete from " + m.tabela + " where " + m.chave.nome + " = ?", parametros);
	}

	public static int executar(Connection con, String sql, List<Object> parametros) throws SQLException
	{
		try (PreparedStatement ps = con.prepareStatement(sql))
		{
			for (int i = 0; i < parametros.size(); i++)
			{
				ps.setObject(i + 1, parametros.get(i));
			}
			// Parameters bind 1-based in list order; returns the number of affected rows.
			return ps.executeUpdate();
		}
	}
}
