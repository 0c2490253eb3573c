package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the install rpm package action of a project, as the designer edits and saves it.
 */
public class InstallRPMPackage extends InstallNativePackageBase {

	public static boolean canBeDisplayed() {
		return true;
	}

	/**
	 * All three flags start false, so a new package is installed without force, with its
	 * dependencies checked, and not relocated.
	 */
	private boolean force;
	private boolean ignoreDependencies;
	private boolean relocatable;

	public boolean getForce() {
		return force;
	}

	public void setForce(boolean force) {
		this.force = force;
	}

	public boolean getIgnoreDependencies() {
		return ignoreDependencies;
	}

	public void setIgnoreDependencies(boolean ignoreDependencies) {
		this.ignoreDependencies = ignoreDependencies;
	}

	public boolean getRelocatable() {
		return relocatable;
	}

	public void setRelocatable(boolean relocatable) {
		this.relocatable = relocatable;
	}

}
