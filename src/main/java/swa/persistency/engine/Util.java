/*
 * Shared yyyy-MM-dd format used to write date literals into SQL.
 */
package swa.persistency.engine;

import java.text.SimpleDateFormat;

public class Util
{
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
}
