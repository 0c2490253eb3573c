/*
 * Holds the settings shared by the RPM, Solaris and HP-UX package installs. These cover where the
 * package file comes from (resource, name, path, bundled flag), a file path used at install time,
 * whether uninstall removes it, and an optional wait dialog with its text. Each subclass adds its
 * own package options and declares its own static canBeDisplayed that returns true.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the install native package base action of a project, as the designer edits and saves it.
 */
public class InstallNativePackageBase extends Action {

	/** Only a base for the native package installs; the Add Action dialog offers those, not this. */
	public static boolean canBeDisplayed() {
		// Static methods are not overridden. A call made through InstallNativePackageBase gets
		// false even when a subclass is meant, and a subclass's true is reached only by naming
		// that subclass.
		return false;
	}

	/**
	 * String fields start empty and both flags start false. Setters store values unchecked, null
	 * included.
	 */
	private String indeterminateDialogText = "";
	private String installTimeFile = "";
	/**
	 * With getIsBundled and setIsBundled, bean introspection names this property isBundled.
	 */
	private boolean isBundled;
	private String resource = "";
	private String resourceName = "";
	private String resourcePath = "";
	private boolean shouldUninstall;
	/**
	 * The flag and indeterminateDialogText are stored independently, so the text is kept even
	 * while the flag is false.
	 */
	private boolean showIndeterminateDialog;

	public String getIndeterminateDialogText() {
		return indeterminateDialogText;
	}

	public void setIndeterminateDialogText(String indeterminateDialogText) {
		this.indeterminateDialogText = indeterminateDialogText;
	}

	public String getInstallTimeFile() {
		return installTimeFile;
	}

	public void setInstallTimeFile(String installTimeFile) {
		this.installTimeFile = installTimeFile;
	}

	public boolean getIsBundled() {
		return isBundled;
	}

	public void setIsBundled(boolean isBundled) {
		this.isBundled = isBundled;
	}

	public String getResource() {
		return resource;
	}

	public void setResource(String resource) {
		this.resource = resource;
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

	public boolean getShouldUninstall() {
		return shouldUninstall;
	}

	public void setShouldUninstall(boolean shouldUninstall) {
		this.shouldUninstall = shouldUninstall;
	}

	public boolean getShowIndeterminateDialog() {
		return showIndeterminateDialog;
	}

	public void setShowIndeterminateDialog(boolean showIndeterminateDialog) {
		this.showIndeterminateDialog = showIndeterminateDialog;
	}

}
