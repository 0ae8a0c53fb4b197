/*
 * Serializable file copy holding the name without its directories and all its bytes, read once
 * when built. A read failure throws IOException from the constructor.
 */
package base.persistencia.tables.file;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;

public class RMIFile implements Serializable {
	private final String onlyFileName;
	private final byte[] content;

	public RMIFile(File file) throws IOException {
		onlyFileName = file.getName();
		content = Files.readAllBytes(file.toPath());
	}

	public String getOnlyFileName() {
		return onlyFileName;
	}

	public byte[] getContent() {
		return content;
	}
}
