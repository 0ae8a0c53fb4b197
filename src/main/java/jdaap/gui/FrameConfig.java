package jdaap.gui;

import java.awt.Window;

/**
 * Shows a screen centred on its owner; a modal one blocks until it closes.
 */
public class FrameConfig {
	public FrameConfig(Window tela) {
		tela.pack();
		tela.setLocationRelativeTo(tela.getOwner());
		tela.setVisible(true);
	}
}
