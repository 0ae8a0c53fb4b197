/*
 * Singleton created when the class loads, holding version, update path and build strings that
 * start empty and change only through their setters; getInstance() returns that one object every
 * time.
 */
package base.server;

public class Application
{
	private static final Application instance = new Application();

	private String version = "";
	private String updatePath = "";
	private String build = "";

	public static Application getInstance()
	{
		return instance;
	}

	public String getVersion()
	{
		return version;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	public String getUpdatePath()
	{
		return updatePath;
	}

	public void setUpdatePath(String updatePath)
	{
		this.updatePath = updatePath;
	}

	public String getBuild()
	{
		return build;
	}

	public void setBuild(String build)
	{
		this.build = build;
	}
}
