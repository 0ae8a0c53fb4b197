/*
 * Runs a task for each item off the event thread behind a modal progress dialog: execute shows the
 * dialog, the window-opened event starts the worker, the worker disposes the dialog when done, and
 * only then does execute go on to finish.
 */
package jdaap.gui.components.loader;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import jdaap.exceptions.GuiException;
import jdaap.gui.messages.MessagesDialog;

/**
 * Modal progress over a list: executaAtividade runs for each item (once, with null, when there is
 * no list) on a thread of its own, then finish runs on the event thread.
 */
public abstract class Loader extends JDialog {
	/**
	 * Kept as given; execute iterates over a copy, so changes to this list during a run do not
	 * affect it.
	 */
	@SuppressWarnings("rawtypes")
	private final ArrayList dados;
	private final JProgressBar progressBar = new JProgressBar();

	@SuppressWarnings("rawtypes")
	public Loader(Window owner, ArrayList dados) {
		super(owner, "Processando...", ModalityType.APPLICATION_MODAL);
		this.dados = dados;
		progressBar.setStringPainted(true);
		progressBar.setPreferredSize(new Dimension(400, 30));
		add(progressBar, BorderLayout.CENTER);
		// The user cannot close the dialog; only the worker's dispose ends the modal wait.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		pack();
		setLocationRelativeTo(owner);
	}

	public Loader(Window owner) {
		this(owner, null);
	}

	public abstract void executaAtividade(Object obj) throws GuiException;

	public abstract String getStringItem(Object obj, int index);

	public void finish() {
	}

	public Loader getLoader() {
		return this;
	}

	public JProgressBar getProgressBar() {
		return progressBar;
	}

	@SuppressWarnings("rawtypes")
	public ArrayList getDados() {
		return dados;
	}

	/**
	 * Blocks until every item is done and finish has run.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void execute() {
		// A null list becomes a single null item, so executaAtividade runs exactly once and the
		// bar's maximum is 1.
		final List itens = dados != null ? new ArrayList(dados) : Collections.singletonList(null);
		progressBar.setMaximum(itens.size());
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				// Starting the worker only after the dialog has opened ensures its dispose cannot
				// come before the modal wait begins, which would leave setVisible blocked.
				new Thread(() -> processar(itens), "Loader").start();
			}
		});
		// Blocks here, since the dialog is application-modal, until the worker disposes it.
		setVisible(true);
		finish();
	}

	@SuppressWarnings("rawtypes")
	private void processar(List itens) {
		try {
			for (int i = 0; i < itens.size(); i++) {
				final int n = i;
				// Bar updates go through the event thread and show the index of the item now
				// starting, so with 3 items the bar reads 0, 1, 2 of 3.
				SwingUtilities.invokeLater(() -> {
					progressBar.setValue(n);
					progressBar.setString(getStringItem(itens.get(n), n));
				});
				try {
					executaAtividade(itens.get(i));
				} catch (GuiException e) {
					MessagesDialog.showException(getOwner(), e);
				}
			}
		} finally {
			// In finally, so the dialog is disposed and execute released even when an item throws
			// an unchecked exception.
			SwingUtilities.invokeLater(this::dispose);
		}
	}
}
