/*
 * Passes the typed user and password to ClientMain.entrar and closes the window once they are
 * accepted, because by then entrar has already opened the main window. The label colour, company
 * text and image names are read once, in the constructor. The two gradient colours are read again
 * on every repaint. Pressing Enter in the password field, Enter through the default button, and
 * the Entrar button all run the same check.
 */
package base.gui;

import base.Application;
import base.ClientMain;

import java.awt.BorderLayout;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import jdaap.gui.components.panel.Grid;
import jdaap.gui.images.GenImage;
import jdaap.gui.messages.MessagesDialog;

/**
 * Login window in the colours, label colour, text and images set on Application.
 */
public class FrameLogin extends JFrame {
	private final JTextField tfLogin = new JTextField(15);
	private final JPasswordField tfSenha = new JPasswordField(15);

	public FrameLogin() {
		super("Login - " + Application.getSystemTitle());
		final Application app = Application.getInstance();
		setIconImage(GenImage.getInstance().getFrameIcon());
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// Paints a vertical gradient from loginColor1 at the top edge to loginColor2 at the
		// bottom, sized to the current height on every paint.
		JPanel fundo = new JPanel(new BorderLayout()) {
			@Override
			protected void paintComponent(Graphics g) {
				((Graphics2D) g).setPaint(new GradientPaint(0, 0, app.getLoginColor1(), 0, getHeight(), app.getLoginColor2()));
				g.fillRect(0, 0, getWidth(), getHeight());
			}
		};
		JPanel campos = new JPanel(new GridBagLayout());
		// Transparent so that the gradient behind shows through the fields panel.
		campos.setOpaque(false);
		JLabel lbLogin = new JLabel("Usuário:");
		JLabel lbSenha = new JLabel("Senha:");
		JLabel lbInfo = new JLabel(app.getLabelInfoEmpresaLogin());
		lbLogin.setForeground(app.getLabelColor());
		lbSenha.setForeground(app.getLabelColor());
		lbInfo.setForeground(app.getLabelColor());
		JButton btEntrar = new JButton("Entrar");
		JButton btSair = new JButton("Sair");
		campos.add(new JLabel(GenImage.getInstance().getIcon(app.getImageLogoLogin())), Grid.grid().pos(0, 0).width(3));
		campos.add(lbLogin, Grid.label().pos(1, 0));
		campos.add(tfLogin, Grid.grid().pos(1, 1).width(2).fill());
		campos.add(lbSenha, Grid.label().pos(2, 0));
		campos.add(tfSenha, Grid.grid().pos(2, 1).width(2).fill());
		campos.add(btEntrar, Grid.grid().pos(3, 1));
		campos.add(btSair, Grid.grid().pos(3, 2));
		campos.add(lbInfo, Grid.grid().pos(4, 0).width(3));
		fundo.add(new JLabel(GenImage.getInstance().getIcon(app.getImageIntro())), BorderLayout.WEST);
		fundo.add(campos, BorderLayout.CENTER);
		setContentPane(fundo);
		btEntrar.addActionListener(e -> entrar());
		// Enter in the password field logs in as well.
		tfSenha.addActionListener(e -> entrar());
		btSair.addActionListener(e -> System.exit(0));
		getRootPane().setDefaultButton(btEntrar);
		setSize(420, 260);
		setLocationRelativeTo(null);
	}

	/**
	 * A wrong login or password is refused with a message and the window stays.
	 */
	private void entrar() {
		try {
			// The login is trimmed, but the password is passed exactly as typed.
			if (ClientMain.entrar(tfLogin.getText().trim(), new String(tfSenha.getPassword()))) {
				dispose();
			} else {
				MessagesDialog.errorMessage(this, "Usuário ou senha inválidos.");
				// Clears only the password and puts the cursor back in it for another try.
				tfSenha.setText("");
				tfSenha.requestFocusInWindow();
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessagesDialog.showException(this, e);
		}
	}
}
