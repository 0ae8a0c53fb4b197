/*
 * Loads its arguments from a file, then starts the director server and the Truck Manager client
 * with them.
 */
package truck.manager;

public class TruckerManagerAppMain
{
	public static void main(String[] args)
	{
		args = base.ServerMain.findArgumentsFromFile();
		base.ClientMain.setPropriedades(args);
		director.ServerMain.main(args);
		truck.manager.TruckerManagerMain.main(args);
	}
}
