package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the install solaris package action of a project, as the designer edits and saves it.
 */
public class InstallSolarisPackage extends InstallNativePackageBase {

	/**
	 * Returns true where InstallNativePackageBase returns false; being static, it hides that
	 * method.
	 */
	public static boolean canBeDisplayed() {
		return true;
	}

	/**
	 * The admin, package and response file names start empty, not null.
	 */
	private String adminFileName = "";
	private String packageName = "";
	private String responseFileName = "";

	public String getAdminFileName() {
		return adminFileName;
	}

	public void setAdminFileName(String adminFileName) {
		this.adminFileName = adminFileName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getResponseFileName() {
		return responseFileName;
	}

	public void setResponseFileName(String responseFileName) {
		this.responseFileName = responseFileName;
	}

}
