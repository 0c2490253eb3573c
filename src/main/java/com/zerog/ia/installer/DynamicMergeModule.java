package com.zerog.ia.installer;

import com.zerog.ia.installer.util.SubinstallerPackageCustomizee;

import java.util.Vector;

/**
 * Project model: a merge module the project takes in dynamically (Modules tab): an imported
 * project (Project) whose pre-install, install and post-install phases the project takes in.
 */
public class DynamicMergeModule extends Project {

	/**
	 * A null phase means it has not been taken in.
	 */
	private SubinstallerPackageCustomizee install;
	private Installer postInstall;
	private Installer preInstall;
	private boolean inInvalidState;
	private String resourceName = "";

	public SubinstallerPackageCustomizee getInstall() {
		return install;
	}

	public void setInstall(SubinstallerPackageCustomizee install) {
		this.install = install;
	}

	public Installer getPostInstall() {
		return postInstall;
	}

	public void setPostInstall(Installer postInstall) {
		this.postInstall = postInstall;
	}

	public Installer getPreInstall() {
		return preInstall;
	}

	public void setPreInstall(Installer preInstall) {
		this.preInstall = preInstall;
	}

	public boolean isInInvalidState() {
		return inInvalidState;
	}

	public void setInInvalidState(boolean inInvalidState) {
		this.inInvalidState = inInvalidState;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}


	/** The folder of the merge-module archive (resourceName). */
	private String resourcePath = "";
	/**
	 * 0 until set; both vectors below stay null until set.
	 */
	private long lastMergeTime;
	private Vector advertisedVariables;
	private Vector installLabels;

	public String getResourcePath() {
		return resourcePath;
	}

	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	/*
	 * The phases of the merge module the project takes in. Its pre-install and post-install phases
	 * are the module's project (whose pre-install or post-install actions run in the project's); its
	 * install phase is a merge-module action that runs the module archive.
	 */

	public void importPreInstall() {
		// loadModule may give null, which leaves the phase as if removed.
		preInstall = loadModule();
	}

	public void removePreInstall() {
		preInstall = null;
	}

	public void importPostInstall() {
		postInstall = loadModule();
	}

	public void removePostInstall() {
		postInstall = null;
	}

	public void importInstall() {
		// Each import makes a new action and replaces any earlier one.
		com.zerog.ia.installer.actions.Subinstaller module = new com.zerog.ia.installer.actions.Subinstaller();
		module.setDynamic(true);
		module.setResourcePath(resourcePath);
		module.setResourceName(resourceName);
		// Path and name are set before loadModuleInfo is called.
		module.loadModuleInfo();
		install = module;
	}

	public void removeInstall() {
		install = null;
	}

	// the phases taken in when the Modules tab imports the module
	public void addPreInstallActions() { importPreInstall(); }
	public void addPostInstallActions() { importPostInstall(); }

	/** Takes in the install phase when take is true. */
	public void addInstallActions(boolean take) {
		// false leaves an install phase already taken in as it is.
		if (take) {
			importInstall();
		}
	}

	// the same under the names the product screen uses when the module archive changes
	public void clearPreInstall() { removePreInstall(); }
	public void clearPostInstall() { removePostInstall(); }
	public void clearInstall() { removeInstall(); }
	public void restorePreInstall() { importPreInstall(); }
	public void restorePostInstall() { importPostInstall(); }
	public void restoreInstall() { importInstall(); }

	/**
	 * The module's project: the project file (.iap_xml) in the module archive, or else the project
	 * file at the project location; null when there is none that can be read.
	 */
	private Installer loadModule() {
		// Only resourcePath goes through path substitution; resourceName is the file name within
		// that folder.
		java.io.File archive = new java.io.File(com.zerog.ia.installer.util.ZGPathManager.getInstance().getSubstitutedFilePath(resourcePath), resourceName);
		// Falls back to the project file when the archive is not a file.
		return archive.isFile() ? readModule(archive) : readModuleProject();
	}

	public static void refreshAll(Installer project) {
		// Does exactly what refresh does.
		refresh(project);
	}

	/** Checks the project's merge modules again: one whose merge-module project is gone is marked invalid. */
	public static void refresh(Installer project) {
		// Only DynamicMergeModule entries are checked; other imported objects are skipped.
		for (java.util.Enumeration e = project.getImportedSuiteObjects().elements(); e.hasMoreElements();) {
			Object module = e.nextElement();
			// The module is read anew each time and the flag is set both ways, so a module whose
			// project comes back is valid again.
			if (module instanceof DynamicMergeModule) {
				((DynamicMergeModule) module).setInInvalidState(((DynamicMergeModule) module).readModuleProject() == null);
			}
		}
	}

	public long getLastMergeTime() {
		return lastMergeTime;
	}

	public void setLastMergeTime(long lastMergeTime) {
		this.lastMergeTime = lastMergeTime;
	}

	public Vector getAdvertisedVariables() {
		return advertisedVariables;
	}

	public void setAdvertisedVariables(Vector advertisedVariables) {
		this.advertisedVariables = advertisedVariables;
	}

	public Vector getInstallLabels() {
		return installLabels;
	}

	public void setInstallLabels(Vector installLabels) {
		this.installLabels = installLabels;
	}

}
