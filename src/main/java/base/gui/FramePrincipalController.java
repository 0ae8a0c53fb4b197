/*
 * A singleton that builds the main window through the IFramePrincipal given to setIframe and
 * stores the result on Application. setIframe must be called first.
 */
package base.gui;

import base.Application;

public class FramePrincipalController {
	private static final FramePrincipalController instance = new FramePrincipalController();

	private IFramePrincipal iframe;

	public static FramePrincipalController getInstance() {
		return instance;
	}

	public void setIframe(IFramePrincipal iframe) {
		this.iframe = iframe;
	}

	public void abrirFramePrincipal() {
		Application.setFramePrincipal(iframe.initFramePrincipal());
	}
}
