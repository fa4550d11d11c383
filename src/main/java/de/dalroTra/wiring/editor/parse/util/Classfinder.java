package de.dalroTra.wiring.editor.parse.util;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Finds the classes of a package and its sub-packages on the class path, in class directories
 * (e.g. target/classes) and in jar files. Used by the developer tools that list the editor's
 * classes.
 */
public class Classfinder {

	private Classfinder() {
	}

	/**
	 * Classes are loaded without being initialized and sorted by name. A class that cannot be
	 * loaded (e.g. one that refers to a missing class) is skipped.
	 * @param packageName e.g. "de.dalroTra.system"
	 */
	public static Class<?>[] getClasses(String packageName) {
		String path = packageName.replace('.', '/');
		TreeSet<String> classNames = new TreeSet<>();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try {
			Enumeration<URL> resources = loader.getResources(path);
			while (resources.hasMoreElements()) {
				URL url = resources.nextElement();
				if (url.getProtocol().equals("jar")) {
					addFromJar(((JarURLConnection) url.openConnection()).getJarFile(), path, classNames);
				} else {
					addFromDirectory(new File(url.toURI()), packageName, classNames);
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new RuntimeException("Cannot list the classes of " + packageName, e);
		}
		return classNames.stream().map(name -> load(name, loader)).filter(c -> c != null).toArray(Class<?>[]::new);
	}

	private static void addFromDirectory(File directory, String packageName, TreeSet<String> classNames) {
		File[] files = directory.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			String name = file.getName();
			if (file.isDirectory()) {
				addFromDirectory(file, packageName + "." + name, classNames);
			} else if (isClassFile(name)) {
				classNames.add(packageName + "." + name.substring(0, name.length() - ".class".length()));
			}
		}
	}

	private static void addFromJar(JarFile jar, String path, TreeSet<String> classNames) {
		for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
			String name = entries.nextElement().getName();
			if (name.startsWith(path + "/") && isClassFile(name)) {
				classNames.add(name.substring(0, name.length() - ".class".length()).replace('/', '.'));
			}
		}
	}

	private static boolean isClassFile(String name) {
		return name.endsWith(".class") && !name.endsWith("package-info.class") && !name.endsWith("module-info.class");
	}

	private static Class<?> load(String className, ClassLoader loader) {
		try {
			return Class.forName(className, false, loader);
		} catch (ClassNotFoundException | LinkageError e) {
			System.err.println("Classfinder: skipped " + className + " (" + e + ")");
			return null;
		}
	}

}
