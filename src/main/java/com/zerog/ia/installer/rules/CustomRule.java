package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;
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

}
