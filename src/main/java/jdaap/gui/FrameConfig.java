/*
 * Packs a window, centres it over its owner and shows it.
 */
package jdaap.gui;

import java.awt.Window;

public class FrameConfig {
	public FrameConfig(Window tela) {
		tela.pack();
		tela.setLocationRelativeTo(tela.getOwner());
		tela.setVisible(true);
	}
}
