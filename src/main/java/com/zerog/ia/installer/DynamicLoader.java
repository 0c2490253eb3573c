package com.zerog.ia.installer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Finds the classes of a kind (actions, rules, hosts) that this program holds: the concrete public
 * classes below a folder of compiled classes (or below the same folder inside a jar) that extend a
 * given base class. The designer offers what it finds in its "add action" and "add rule" lists.
 */
public class DynamicLoader {

	private Vector classList = new Vector();

	/** The classes found by the last load. */
	public Vector getClassList() {
		return classList;
	}

	/** Loads the classes of the package's folder only. */
	public void loadClasses(String path, String packageName, Class base) throws FileNotFoundException {
		load(path, packageName, base, false);
	}

	/** Loads the classes of the package's folder and of the folders below it. */
	public void loadAllClasses(String path, String packageName, Class base) throws FileNotFoundException {
		load(path, packageName, base, true);
	}

	private void load(String path, String packageName, Class base, boolean recursive) throws FileNotFoundException {
		// Each load starts a new list, so a list got from getClassList earlier keeps the old
		// result.
		classList = new Vector();
		File folder = new File(path);
		if (folder.isDirectory()) {
			scanFolder(folder, packageName, base, recursive);
			return;
		}
		// The path may run on inside a jar and is cut after the first ".jar", in any case.
		// "lib/t.jar/com/x" gives "lib/t.jar".
		int jarEnd = path.toLowerCase().indexOf(".jar");
		File jar = jarEnd < 0 ? null : new File(path.substring(0, jarEnd + 4));
		if (jar == null || !jar.isFile()) {
			// Neither a folder nor a readable jar file.
			throw new FileNotFoundException(path);
		}
		try {
			JarFile jarFile = new JarFile(jar);
			try {
				String prefix = packageName.replace('.', '/') + "/";
				for (Enumeration e = jarFile.entries(); e.hasMoreElements();) {
					String name = ((JarEntry) e.nextElement()).getName();
					// Without recursion, nothing may follow the prefix but the file name. Prefix
					// "com/a/" keeps "com/a/X.class" and drops "com/a/b/Y.class".
					if (name.startsWith(prefix) && name.endsWith(".class") && (recursive || name.indexOf('/', prefix.length()) < 0)) {
						// 6 is the length of ".class".
						consider(name.substring(0, name.length() - 6).replace('/', '.'), base);
					}
				}
			} finally {
				jarFile.close();
			}
		} catch (IOException e) {
			// Read errors come out as the same exception as a missing file.
			throw new FileNotFoundException(jar + ": " + e.getMessage());
		}
	}

	private void scanFolder(File folder, String packageName, Class base, boolean recursive) {
		File[] files = folder.listFiles();
		// listFiles gives null when the folder can't be read; such a folder adds nothing.
		for (int i = 0; files != null && i < files.length; i++) {
			String name = files[i].getName();
			if (files[i].isDirectory()) {
				if (recursive) {
					// The subfolder's name extends the package name.
					scanFolder(files[i], packageName + "." + name, base, true);
				}
			} else if (name.endsWith(".class")) {
				consider(packageName + "." + name.substring(0, name.length() - 6), base);
			}
		}
	}

	private void consider(String className, Class base) {
		// Nested and anonymous classes and BeanInfo classes are never offered.
		if (className.indexOf('$') >= 0 || className.endsWith("BeanInfo")) {
			return;
		}
		try {
			// false keeps static initializers from running during the scan. Base's loader makes
			// isAssignableFrom compare classes of the same loader.
			Class c = Class.forName(className, false, base.getClassLoader());
			int modifiers = c.getModifiers();
			if (base.isAssignableFrom(c) && c != base && Modifier.isPublic(modifiers) && !Modifier.isAbstract(modifiers) && !c.isInterface()) {
				classList.addElement(c);
			}
		} catch (Throwable e) {
			// a class that does not load is not offered
		}
	}
}
