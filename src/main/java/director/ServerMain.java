/*
 * Entry point that hands its arguments unchanged to base.ServerMain.main.
 */
package director;

public class ServerMain
{
	public static void main(String[] args)
	{
		base.ServerMain.main(args);
	}
}
