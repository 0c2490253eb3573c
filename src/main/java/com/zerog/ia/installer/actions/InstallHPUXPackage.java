package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the install hpux package action of a project, as the designer edits and saves it.
 */
public class InstallHPUXPackage extends InstallNativePackageBase {

	/**
	 * Returns true where InstallNativePackageBase returns false; being static, it hides that
	 * method.
	 */
	public static boolean canBeDisplayed() {
		return true;
	}

	/**
	 * Starts empty, not null.
	 */
	private String packageName = "";

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

}
