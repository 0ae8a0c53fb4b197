package swa.persistency.manager;

import base.persistencia.tables.permissoes.Usuario;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;

import swa.persistency.beans.Base;
import swa.persistency.exceptions.GenericException;

public interface ObjectManager extends Remote
{
	/**
	 * Query by example: one condition for each field of the bean that is set.
	 */
	public <T> ArrayList<T> findByOthersFields(Object bean, Usuario usuario) throws RemoteException, GenericException;

	/**
	 * Query by example, plus " and where", the order by columns and the limit when given.
	 */
	public <T> ArrayList<T> findByOthersFields(Object bean, Usuario usuario, String where, String orderBy, Integer limit) throws RemoteException, GenericException;

	public Object findByPrimaryKey(Object bean, Usuario usuario) throws RemoteException, GenericException;

	/**
	 * The row with the bean's key, whatever else the bean holds; or null.
	 */
	public <T> T findByOnlyPrimaryKey(T bean, Usuario usuario) throws RemoteException, GenericException;

	/**
	 * Runs a select of the class's columns with the values as parameters.
	 */
	public <T> ArrayList<T> select(Class<T> classe, String sql, ArrayList<Object> parametros, Usuario usuario) throws RemoteException, GenericException;

	public <T extends Base> T insert(T bean, Usuario usuario) throws RemoteException, GenericException;

	public <T extends Base> T update(T bean, Usuario usuario) throws RemoteException, GenericException;

	/**
	 * Inserts a bean without a key, updates one with it.
	 */
	public <T extends Base> T insertOrUpdate(T bean, Usuario usuario) throws RemoteException, GenericException;

	public void delete(Base bean, Usuario usuario) throws RemoteException, GenericException;

	public Remote getFacade(String interfaceName) throws RemoteException, GenericException;
}
