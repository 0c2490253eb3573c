package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;
import com.zerog.ia.installer.util.DependenciesPropertyData;
import java.util.Vector;

/**
 * Project model: the custom rule rule of a project, as the designer edits and saves it.
 */
public class CustomRule extends Rule {

	public static final String NO_CLASS_SPECIFIED = "No class specified";

	private String clientClassFullName = "";
	private Vector dependencies = new Vector();
	private String resourceName = "";
	private String resourcePath = "";

	public String getClientClassFullName() {
		return clientClassFullName;
	}

	public void setClientClassFullName(String clientClassFullName) {
		this.clientClassFullName = clientClassFullName;
	}

	/** Custom code comes from a .jar or .zip archive. */
	public boolean isSupportedArchive(String name) {
		// Checked without regard to case, so "LIB.JAR" passes; a null name fails.
		String n = name == null ? "" : name.toLowerCase();
		return n.endsWith(".jar") || n.endsWith(".zip");
	}

	public Vector getDependencies() {
		return dependencies;
	}

	public void setDependencies(Vector dependencies) {
		this.dependencies = dependencies;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	/**
	 * Holds when the rule's class, a Rule found in the installer or in the rule's archive and its
	 * dependencies (archive and folder: their variables resolved), holds; a rule whose class is absent does not hold.
	 */
	public boolean evaluate(Object context) {
		try {
			Vector urls = new Vector();
			// The rule's own archive is added only when its folder is not blank; otherwise the
			// class is looked up through the dependencies and the installer alone.
			if (resourcePath != null && resourcePath.trim().length() > 0) {
				urls.addElement(new java.io.File(substitute(resourcePath), substitute(resourceName)).toURI().toURL());
			}
			for (int i = 0; dependencies != null && i < dependencies.size(); i++) {
				Object d = dependencies.elementAt(i);
				// A DependenciesPropertyData dependency gives the folder as its value and the file
				// as its name; any other element is taken whole as a path, by its string form.
				java.io.File archive = d instanceof DependenciesPropertyData ? new java.io.File(substitute(((DependenciesPropertyData) d).getPropertyValue()), substitute(((DependenciesPropertyData) d).getPropertyName())) : new java.io.File(substitute(String.valueOf(d)));
				urls.addElement(archive.toURI().toURL());
			}
			// The parent is this class's loader, and a URLClassLoader asks its parent first, so a
			// class the installer already has wins over one of the same name in the archives. A
			// new loader is made on each evaluation.
			ClassLoader loader = new java.net.URLClassLoader((java.net.URL[]) urls.toArray(new java.net.URL[urls.size()]), getClass().getClassLoader());
			// The class needs a public no-argument constructor and must be a Rule; otherwise the
			// cast or newInstance throws, and the exception is logged and the rule fails.
			Rule rule = (Rule) Class.forName(clientClassFullName.trim(), true, loader).newInstance();
			// The loaded rule gets this rule's container, so it works on the same piece.
			rule.setContainer(getContainer());
			return rule.evaluate(context);
		} catch (Exception e) {
			unnamed.ConsoleStreams.log.println(clientClassFullName + ": " + e);
		} catch (LinkageError e) {
			unnamed.ConsoleStreams.log.println(clientClassFullName + ": " + e);
		}
		return false;
	}
}
