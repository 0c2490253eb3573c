package com.zerog.ia.installer.util;

import java.util.Vector;

/**
 * Project model: the subinstaller package customizee settings of a project, as the designer edits and saves it.
 */
public class SubinstallerPackageCustomizee {

	private boolean inheritsParentInstallDir;
	private String installTimeSubInstallerPath = "";
	private Vector outboundVariables = new Vector();
	private String resourceName = "";
	private String resourcePath = "";
	private boolean showIndeterminateDialog;
	private boolean usesInstallTimeSubInstaller;
	private boolean runPreInstall;
	private boolean runPostInstall;

	public boolean getInheritsParentInstallDir() {
		return inheritsParentInstallDir;
	}

	public void setInheritsParentInstallDir(boolean inheritsParentInstallDir) {
		this.inheritsParentInstallDir = inheritsParentInstallDir;
	}

	public String getInstallTimeSubInstallerPath() {
		return installTimeSubInstallerPath;
	}

	public void setInstallTimeSubInstallerPath(String installTimeSubInstallerPath) {
		this.installTimeSubInstallerPath = installTimeSubInstallerPath;
	}

	public Vector getOutboundVariables() {
		return outboundVariables;
	}

	public void setOutboundVariables(Vector outboundVariables) {
		this.outboundVariables = outboundVariables;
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

	public boolean getShowIndeterminateDialog() {
		return showIndeterminateDialog;
	}

	public void setShowIndeterminateDialog(boolean showIndeterminateDialog) {
		this.showIndeterminateDialog = showIndeterminateDialog;
	}

	public boolean getUsesInstallTimeSubInstaller() {
		return usesInstallTimeSubInstaller;
	}

	public void setUsesInstallTimeSubInstaller(boolean usesInstallTimeSubInstaller) {
		this.usesInstallTimeSubInstaller = usesInstallTimeSubInstaller;
	}

	public boolean getRunPreInstall() {
		return runPreInstall;
	}

	public void setRunPreInstall(boolean runPreInstall) {
		this.runPreInstall = runPreInstall;
	}

	public boolean getRunPostInstall() {
		return runPostInstall;
	}

	public void setRunPostInstall(boolean runPostInstall) {
		this.runPostInstall = runPostInstall;
	}

}
