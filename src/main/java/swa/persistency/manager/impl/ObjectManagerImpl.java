/*
 * Server side of the remote ObjectManager. Queries build a select by example from the bean's
 * mapping and hand it to a Query, which fills new beans of the same class. Writes go through
 * gravar, which runs the Comando statement and then the log row on the same connection.
 * emTransacao decides whose transaction that connection belongs to: the caller's when one is
 * passed, otherwise a new one that it starts, commits or rolls back, and closes. Checked failures
 * reach callers as GenericException.
 */
package swa.persistency.manager.impl;

import base.persistencia.tables.permissoes.Usuario;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import swa.persistency.DataModulo;
import swa.persistency.Transaction;
import swa.persistency.beans.Base;
import swa.persistency.engine.Comando;
import swa.persistency.engine.Mapeamento;
import swa.persistency.engine.Select;
import swa.persistency.exceptions.GenericException;
import swa.persistency.log.LogController;
import swa.persistency.manager.ObjectManager;
import swa.persistency.manager.ObjectManagerServerCache;
import swa.persistency.query.QueryFactory;

public class ObjectManagerImpl extends UnicastRemoteObject implements ObjectManager
{
	private static final long serialVersionUID = 1L;

	/**
	 * A unit of work run against a Transaction; it may throw anything, and emTransacao wraps what
	 * it throws.
	 */
	public interface Trabalho<R>
	{
		R executar(Transaction trx) throws Exception;
	}

	/**
	 * ObjectManagerServerCache calls this constructor reflectively; the UnicastRemoteObject super
	 * constructor exports the object, which is why it may throw RemoteException.
	 */
	public ObjectManagerImpl() throws RemoteException
	{
	}

	@Override
	public <T> ArrayList<T> findByOthersFields(Object bean, Usuario usuario) throws GenericException
	{
		return findByOthersFields(bean, usuario, null, null, null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> ArrayList<T> findByOthersFields(Object bean, Usuario usuario, String where, String orderBy, Integer limit) throws GenericException
	{
		// Select adds one value per non-null field, in campos order, before anything else is
		// appended, so the later limit value lines up with the last ?.
		ArrayList<Object> parametros = new ArrayList<Object>();
		String sql = Select.getSelect(bean, parametros);
		if (where != null && !where.trim().isEmpty())
		{
			// The extra condition and the order are added as text, not as parameters.
			sql += " and " + where;
		}
		if (orderBy != null && !orderBy.trim().isEmpty())
		{
			sql += " order by " + orderBy;
		}
		if (limit != null)
		{
			sql += " limit ?";
			// For a bean with only idPerfil set and a limit of 5, parametros ends up as [idPerfil,
			// 5].
			parametros.add(limit);
		}
		return (ArrayList<T>) select(bean.getClass(), sql, parametros, usuario);
	}

	@Override
	public Object findByPrimaryKey(Object bean, Usuario usuario) throws GenericException
	{
		ArrayList<Object> lista = findByOthersFields(bean, usuario);
		// This is query by example: it returns whichever matching row comes first, so an example
		// with no fields set gives the first row of the default query.
		return lista.isEmpty() ? null : lista.get(0);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T findByOnlyPrimaryKey(T bean, Usuario usuario) throws GenericException
	{
		Mapeamento m = Mapeamento.get(bean.getClass());
		try
		{
			// A fresh instance carries only the key, so any other values set on the given bean add
			// no conditions.
			Object exemplo = bean.getClass().getDeclaredConstructor().newInstance();
			m.setValor(exemplo, m.chave, m.valor(bean, m.chave));
			return (T) findByPrimaryKey(exemplo, usuario);
		}
		catch (ReflectiveOperationException e)
		{
			throw new GenericException(e);
		}
	}

	@Override
	public <T> ArrayList<T> select(Class<T> classe, String sql, ArrayList<Object> parametros, Usuario usuario) throws GenericException
	{
		try
		{
			return QueryFactory.getInstance().newInstance(classe).select(sql, parametros);
		}
		catch (SQLException e)
		{
			throw new GenericException(e);
		}
	}

	@Override
	public <T extends Base> T insert(T bean, Usuario usuario) throws GenericException
	{
		return insert(bean, usuario, null);
	}

	@Override
	public <T extends Base> T update(T bean, Usuario usuario) throws GenericException
	{
		return update(bean, usuario, null);
	}

	@Override
	public <T extends Base> T insertOrUpdate(T bean, Usuario usuario) throws GenericException
	{
		Mapeamento m = Mapeamento.get(bean.getClass());
		// A null key means a new row: INSERT; any key value means UPDATE.
		return gravar(m.valor(bean, m.chave) == null ? "INSERT" : "UPDATE", bean, usuario, null);
	}

	@Override
	public void delete(Base bean, Usuario usuario) throws GenericException
	{
		gravar("DELETE", bean, usuario, null);
	}

	/**
	 * Inserts within the caller's transaction, or in one of its own when trx is null.
	 */
	public <T extends Base> T insert(T bean, Usuario usuario, Transaction trx) throws GenericException
	{
		return gravar("INSERT", bean, usuario, trx);
	}

	/**
	 * Updates within the caller's transaction, or in one of its own when trx is null.
	 */
	public <T extends Base> T update(T bean, Usuario usuario, Transaction trx) throws GenericException
	{
		return gravar("UPDATE", bean, usuario, trx);
	}

	/**
	 * Any operation other than INSERT or UPDATE runs as a delete; the log is written after the
	 * statement on the same connection, so both commit or roll back together, and the same bean
	 * object is returned.
	 */
	private <T extends Base> T gravar(final String operacao, final T bean, final Usuario usuario, Transaction trx) throws GenericException
	{
		return emTransacao(trx, new Trabalho<T>()
		{
			public T executar(Transaction t) throws SQLException
			{
				Connection con = t.getConnection();
				if (operacao.equals("INSERT"))
				{
					Comando.insert(con, bean);
				}
				else if (operacao.equals("UPDATE"))
				{
					Comando.update(con, bean);
				}
				else
				{
					Comando.delete(con, bean);
				}
				LogController.getInstance().registrar(con, operacao, bean, usuario);
				return bean;
			}
		});
	}

	/**
	 * Runs the work in the caller's transaction; with none, in a new one that is committed, or
	 * rolled back on any failure, and closed.
	 */
	protected <R> R emTransacao(Transaction trx, Trabalho<R> trabalho) throws GenericException
	{
		if (trx != null)
		{
			try
			{
				// With the caller's transaction nothing is started, committed or closed here; the
				// caller owns it, and GenericException passes through unwrapped.
				return trabalho.executar(trx);
			}
			catch (GenericException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				throw new GenericException(e);
			}
		}
		Transaction propria = DataModulo.newTransaction();
		try
		{
			// The start sits inside the try, so a failure to start also leads to a rollback and a
			// close.
			propria.startTransaction();
			R retorno = trabalho.executar(propria);
			propria.commitTransaction();
			return retorno;
		}
		catch (Exception e)
		{
			try
			{
				propria.rollbackTransaction();
			}
			catch (SQLException e1)
			{
				// A rollback failure is only printed, so the exception from the work is the one
				// that propagates.
				e1.printStackTrace();
			}
			throw e instanceof GenericException ? (GenericException) e : new GenericException(e);
		}
		finally
		{
			try
			{
				// Runs after a commit or a rollback alike; a close failure is printed and not
				// thrown.
				propria.closeConnection();
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public Remote getFacade(String interfaceName) throws GenericException
	{
		try
		{
			// The cached object for the named interface must implement Remote for this cast to
			// succeed.
			return (Remote) ObjectManagerServerCache.getInstance().getInstance(Class.forName(interfaceName));
		}
		catch (ClassNotFoundException e)
		{
			throw new GenericException(e);
		}
	}
}
