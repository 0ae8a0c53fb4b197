/*
 * Holds the look of the login window and two pieces of shared state. The title and the main JFrame
 * are static and are reached without the singleton: FramePrincipalController stores the frame
 * after building it, and the log-off and refresh actions dispose of it. The colours, company text
 * and image names are fields on the single instance. FrameLogin reads them when it is built, so
 * they must be set before a login window is created.
 */
package base;

import java.awt.Color;

import javax.swing.JFrame;

public class Application
{
	private static final Application instance = new Application();

	private static String systemTitle = "";
	private static JFrame framePrincipal;

	/**
	 * These are the gradient defaults, top colour then bottom, used unless they are changed before
	 * FrameLogin is built.
	 */
	private Color loginColor1 = Color.DARK_GRAY;
	private Color loginColor2 = Color.LIGHT_GRAY;
	private Color labelColor = Color.BLACK;
	private String labelInfoEmpresaLogin = "";
	private String imageLogoLogin;
	private String imageIntro;

	public static Application getInstance()
	{
		return instance;
	}

	public static String getSystemTitle()
	{
		return systemTitle;
	}

	public static void setSystemTitle(String systemTitle)
	{
		Application.systemTitle = systemTitle;
	}

	public static JFrame getFramePrincipal()
	{
		return framePrincipal;
	}

	public static void setFramePrincipal(JFrame framePrincipal)
	{
		Application.framePrincipal = framePrincipal;
	}

	public Color getLoginColor1()
	{
		return loginColor1;
	}

	public void setLoginColor1(Color loginColor1)
	{
		this.loginColor1 = loginColor1;
	}

	public Color getLoginColor2()
	{
		return loginColor2;
	}

	public void setLoginColor2(Color loginColor2)
	{
		this.loginColor2 = loginColor2;
	}

	public Color getLabelColor()
	{
		return labelColor;
	}

	public void setLabelColor(Color labelColor)
	{
		this.labelColor = labelColor;
	}

	public String getLabelInfoEmpresaLogin()
	{
		return labelInfoEmpresaLogin;
	}

	public void setLabelInfoEmpresaLogin(String labelInfoEmpresaLogin)
	{
		this.labelInfoEmpresaLogin = labelInfoEmpresaLogin;
	}

	public String getImageLogoLogin()
	{
		return imageLogoLogin;
	}

	public void setImageLogoLogin(String imageLogoLogin)
	{
		this.imageLogoLogin = imageLogoLogin;
	}

	public String getImageIntro()
	{
		return imageIntro;
	}

	public void setImageIntro(String imageIntro)
	{
		this.imageIntro = imageIntro;
	}
}
