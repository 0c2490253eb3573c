package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;
import java.util.Vector;

/**
 * A step of the installer's console mode; for a step written as custom code, the class and archive it comes from.
 */
public class InstallConsoleAction extends com.zerog.ia.installer.Action {

	public static final String ACTION_NAME = "Custom Code Console";
	public static final String DEFAULT_TITLE = "Title";
	public static final String DEFAULT_STEP_TITLE = "Step Title";

	/**
	 * The class name and resource strings start empty, not null.
	 */
	private String installConsoleClassName = "";
	private String resourceName = "";
	private String resourcePath = "";
	/**
	 * The getter returns this same Vector, so edits through it change the action. The setter
	 * replaces it whole.
	 */
	private Vector dependencies = new Vector();

	/** Custom code comes from a .jar or .zip archive. */
	public boolean acceptsArchiveName(String name) {
		// A null name counts as empty and is refused. The check ignores case, so "Tools.JAR"
		// passes and "tools.jar.txt" does not.
		String n = name == null ? "" : name.toLowerCase();
		return n.endsWith(".jar") || n.endsWith(".zip");
	}

	public String getInstallConsoleClassName() {
		return installConsoleClassName;
	}

	public void setInstallConsoleClassName(String installConsoleClassName) {
		this.installConsoleClassName = installConsoleClassName;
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

	public Vector getDependencies() {
		return dependencies;
	}

	public void setDependencies(Vector dependencies) {
		this.dependencies = dependencies;
	}

}
