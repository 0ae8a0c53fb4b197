/*
 * Lists top-level class names found on the classpath, in directories and in jar files, keeping
 * only those inside a package named in filters. Filters must be filled before scan; with an empty
 * list nothing is returned.
 */
package jdaap.gui.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;

public class ScannerClass {
	private static final ScannerClass instance = new ScannerClass();

	/**
	 * Package prefixes, public and mutable so callers add to it directly.
	 */
	public List<String> filters = new ArrayList<String>();

	public static ScannerClass getInstance() {
		return instance;
	}

	public List<String> scan() throws IOException {
		List<String> classes = new ArrayList<String>();
		for (String entrada : System.getProperty("java.class.path").split(File.pathSeparator)) {
			File arquivo = new File(entrada);
			if (arquivo.isDirectory()) {
				scanDiretorio(arquivo, "", classes);
			} else if (arquivo.isFile()) {
				// Any classpath entry that is a file is opened as a jar, so a file that is not a
				// zip makes scan throw IOException.
				try (JarFile jar = new JarFile(arquivo)) {
					for (Enumeration<java.util.jar.JarEntry> e = jar.entries(); e.hasMoreElements();) {
						adicionar(e.nextElement().getName(), classes);
					}
				}
			}
		}
		return classes;
	}

	private void scanDiretorio(File diretorio, String caminho, List<String> classes) {
		for (File arquivo : diretorio.listFiles()) {
			if (arquivo.isDirectory()) {
				// caminho builds the path from the classpath root with slashes, the same form as
				// jar entry names.
				scanDiretorio(arquivo, caminho + arquivo.getName() + "/", classes);
			} else {
				adicionar(caminho + arquivo.getName(), classes);
			}
		}
	}

	private void adicionar(String caminho, List<String> classes) {
		// Names containing $ are skipped, dropping nested and anonymous classes; a/b/C.class
		// becomes a.b.C by cutting the 6 characters of ".class".
		if (caminho.endsWith(".class") && !caminho.contains("$")) {
			String nome = caminho.substring(0, caminho.length() - 6).replace('/', '.');
			for (String filtro : filters) {
				// The added dot makes filter a.b match a.b.C and a.b.c.D but not a.bc.D; each
				// class is added once even when several filters match.
				if (nome.startsWith(filtro + ".")) {
					classes.add(nome);
					return;
				}
			}
		}
	}
}
