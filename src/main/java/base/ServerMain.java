package base;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.List;

import jdaap.gui.util.ScannerClass;

import swa.persistency.DataModulo;
import swa.persistency.manager.ObjectManager;
import swa.persistency.manager.ObjectManagerServerCache;

/**
 * Starts the server: applies the -D arguments, checks the database, scans the filtered packages
 * and exports ObjectManager, which hands out every other facade, on the RMI registry. It returns
 * once the server is up; the RMI threads keep the process alive.
 */
public class ServerMain
{
	public static final String ARQUIVO_ARGUMENTOS = "argumentos.txt";

	private static Registry registry;

	public static void main(String[] args)
	{
		ClientMain.setPropriedades(args);
		try
		{
			DataModulo.getConnection().close();
			List<String> classes = ScannerClass.getInstance().scan();
			System.out.println("Classes encontradas em " + ScannerClass.getInstance().filters + ": " + classes);
			int porta = Integer.getInteger("rmi.port", 1099);
			registry = LocateRegistry.createRegistry(porta);
			registry.rebind("ObjectManager", ObjectManagerServerCache.getInstance().getInstance(ObjectManager.class));
			System.out.println("Servidor " + base.server.Application.getInstance().getVersion() + " iniciado na porta " + porta);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.exit(1);
		}
	}

	/**
	 * The lines of the arguments file; none when it is absent.
	 */
	public static String[] findArgumentsFromFile()
	{
		File arquivo = new File(ARQUIVO_ARGUMENTOS);
		List<String> args = new ArrayList<String>();
		if (arquivo.exists())
		{
			try
			{
				for (String linha : Files.readAllLines(arquivo.toPath()))
				{
					if (!linha.trim().isEmpty())
					{
						args.add(linha.trim());
					}
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return args.toArray(new String[0]);
	}
}
