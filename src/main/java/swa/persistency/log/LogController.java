package swa.persistency.log;

import base.persistencia.tables.permissoes.Usuario;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import swa.persistency.engine.Comando;
import swa.persistency.engine.Mapeamento;

/**
 * Logs every write: a console line and a tb_log row. Tables or classes in the filters are not
 * logged at all; blacklisted classes get the console line only.
 */
public class LogController
{
	private static final LogController instance = new LogController();

	private final List<String> filters = new ArrayList<String>();
	private final Set<Class<?>> blackList = ConcurrentHashMap.newKeySet();

	public static LogController getInstance()
	{
		return instance;
	}

	public List<String> getFilters()
	{
		return filters;
	}

	public void addBlackListDatabaseLog(Class<?> classe)
	{
		blackList.add(classe);
	}

	/**
	 * Called after the write, on its connection, so the row goes or stays with it.
	 */
	public void registrar(Connection con, String operacao, Object bean, Usuario usuario) throws SQLException
	{
		Mapeamento m = Mapeamento.get(bean.getClass());
		if (filters.contains(m.tabela) || filters.contains(bean.getClass().getName()))
		{
			return;
		}
		Object id = m.chave != null ? m.valor(bean, m.chave) : null;
		Integer idUsuario = usuario != null ? usuario.getIdUsuario() : null;
		System.out.println("LOG " + operacao + " " + m.tabela + " id=" + id + " usuario=" + idUsuario);
		if (!blackList.contains(bean.getClass()))
		{
			Comando.executar(con, "insert into tb_log (data_hora, operacao, tabela, id_registro, id_usuario) values (now(), ?, ?, ?, ?)",
					Arrays.asList(operacao, m.tabela, id, idUsuario));
		}
	}
}
