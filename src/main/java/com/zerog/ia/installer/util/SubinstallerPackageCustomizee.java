package com.zerog.ia.installer.util;

import java.util.Vector;

/**
 * What a merge module's action holds: the module archive bundled at build time (resourcePath,
 * resourceName) or the place it is found at install time, the variables handed to it, and how it
 * runs (in the parent's install folder, with a progress dialog).
 */
public interface SubinstallerPackageCustomizee {

	boolean getInheritsParentInstallDir();

	String getInstallTimeSubInstallerPath();

	Vector getOutboundVariables();

	void setOutboundVariables(Vector outboundVariables);

	String getResourceName();

	String getResourcePath();

	boolean getShowIndeterminateDialog();

	/**
	 * Chooses between getInstallTimeSubInstallerPath and the bundled archive named by
	 * getResourcePath and getResourceName.
	 */
	boolean getUsesInstallTimeSubInstaller();
}
