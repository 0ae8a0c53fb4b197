/*
 * Loads icons from the classpath root by file name; the frame icon's name is stored once and
 * resolved again on each call.
 */
package jdaap.gui.images;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

public class GenImage {
	private static final GenImage instance = new GenImage();

	private String frameIcon;

	public static GenImage getInstance() {
		return instance;
	}

	public void setFrameIcon(String frameIcon) {
		this.frameIcon = frameIcon;
	}

	public Image getFrameIcon() {
		ImageIcon icone = getIcon(frameIcon);
		return icone != null ? icone.getImage() : null;
	}

	public ImageIcon getIcon(String nome) {
		// A null or empty name, or a missing resource, yields null rather than an exception.
		URL url = nome == null || nome.isEmpty() ? null : GenImage.class.getResource("/" + nome);
		return url != null ? new ImageIcon(url) : null;
	}
}
