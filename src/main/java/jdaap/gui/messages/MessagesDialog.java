/*
 * Static helpers over JOptionPane and JFileChooser for messages, confirmations, number input and
 * picking a file name; each call blocks until the dialog closes and returns the user's answer.
 */
package jdaap.gui.messages;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class MessagesDialog {
	public static void informMessage(Component owner, String mensagem) {
		informMessage(owner, "Informação", mensagem);
	}

	public static void informMessage(Component owner, String titulo, String mensagem) {
		JOptionPane.showMessageDialog(owner, mensagem, titulo, JOptionPane.INFORMATION_MESSAGE);
	}

	public static void errorMessage(Component owner, String mensagem) {
		JOptionPane.showMessageDialog(owner, mensagem, "Erro", JOptionPane.ERROR_MESSAGE);
	}

	public static void successMessage(Component owner, String mensagem) {
		JOptionPane.showMessageDialog(owner, mensagem, "Sucesso", JOptionPane.INFORMATION_MESSAGE);
	}

	public static boolean confirmMessage(Component owner, String titulo, String mensagem) {
		// True only for OK; Cancel or closing the window gives false.
		return JOptionPane.showConfirmDialog(owner, mensagem, titulo, JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION;
	}

	public static boolean confirmMessageSimNao(Component owner, String titulo, String mensagem) {
		String[] opcoes = { "Sim", "Não" };
		// Option 0 is Sim and Não is the initial choice; closing the window returns -1, which
		// reads as no.
		return JOptionPane.showOptionDialog(owner, mensagem, titulo, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[1]) == 0;
	}

	/**
	 * Shows the message of the exception's deepest cause.
	 */
	public static void showException(Component owner, Exception e) {
		Throwable causa = e;
		// Walks to the root cause, e.g. a GuiException wrapping a SQLException shows the
		// database's message.
		while (causa.getCause() != null) {
			causa = causa.getCause();
		}
		// Falls back to toString when the root has no message, e.g. a bare NullPointerException
		// shows its class name.
		errorMessage(owner, causa.getMessage() != null ? causa.getMessage() : causa.toString());
	}

	/**
	 * The number typed, with a comma or a point; null when cancelled or not a number.
	 */
	public static Double inputDouble(Component owner, String mensagem, String titulo, String inicial) {
		Object texto = JOptionPane.showInputDialog(owner, mensagem, titulo, JOptionPane.QUESTION_MESSAGE, null, null, inicial);
		// Cancel gives null text, returned without an error message.
		if (texto == null) {
			return null;
		}
		try {
			return Double.valueOf(texto.toString().trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			// Bad text shows an error and also returns null, so callers cannot tell it from
			// Cancel.
			errorMessage(owner, "Valor inválido: " + texto);
			return null;
		}
	}

	public static File openFileChosser(Component owner, String nomeArquivo) {
		JFileChooser chooser = new JFileChooser();
		// Preselects the suggested name; this is a save dialog, and the chosen file is only
		// returned, not created.
		chooser.setSelectedFile(new File(nomeArquivo));
		return chooser.showSaveDialog(owner) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}
}
