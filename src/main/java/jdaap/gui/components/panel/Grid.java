/*
 * Chainable GridBagConstraints factory: grid() and label() each return a fresh instance with
 * 2-pixel insets, and every setter returns this, so one expression builds a cell, e.g.
 * Grid.label().pos(0, 0) next to Grid.grid().pos(0, 1).fill().
 */
package jdaap.gui.components.panel;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * GridBagConstraints built by chained calls: grid() for fields, label() for labels (right
 * aligned).
 */
public class Grid extends GridBagConstraints {
	private Grid(int anchor) {
		this.anchor = anchor;
		this.insets = new Insets(2, 2, 2, 2);
	}

	public static Grid grid() {
		return new Grid(CENTER);
	}

	public static Grid label() {
		return new Grid(EAST);
	}

	public Grid line(int linha) {
		gridy = linha;
		return this;
	}

	public Grid col(int coluna) {
		gridx = coluna;
		return this;
	}

	/**
	 * Row comes first: pos(1, 3) sets gridy 1 and gridx 3.
	 */
	public Grid pos(int linha, int coluna) {
		return line(linha).col(coluna);
	}

	public Grid width(int colunas) {
		gridwidth = colunas;
		return this;
	}

	public Grid height(int linhas) {
		gridheight = linhas;
		return this;
	}

	public Grid fill() {
		fill = HORIZONTAL;
		return this;
	}

	public Grid both() {
		fill = BOTH;
		return this;
	}

	/**
	 * Weight 1 in both directions plus BOTH fill lets the cell take spare space as the panel
	 * grows.
	 */
	public Grid expandAll() {
		weightx = 1;
		weighty = 1;
		return both();
	}

	public Grid west() {
		anchor = WEST;
		return this;
	}

	public Grid margin(int margem) {
		insets = new Insets(margem, margem, margem, margem);
		return this;
	}
}
