package director;

/**
 * Entry point of the director server, which is the base server.
 */
public class ServerMain
{
	public static void main(String[] args)
	{
		base.ServerMain.main(args);
	}
}
