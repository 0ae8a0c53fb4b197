/*
 * Checked error for screen code; the wrapping form reuses the cause's message.
 */
package jdaap.exceptions;

public class GuiException extends Exception {
	public GuiException(String message) {
		super(message);
	}

	public GuiException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
