/*
 * Checked persistence failure; the cause form reuses the cause's message as its own.
 */
package swa.persistency.exceptions;

public class GenericException extends Exception
{
	private static final long serialVersionUID = 1L;

	public GenericException(String message)
	{
		super(message);
	}

	public GenericException(Throwable cause)
	{
		super(cause.getMessage(), cause);
	}
}
