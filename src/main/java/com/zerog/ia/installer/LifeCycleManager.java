package com.zerog.ia.installer;

/**
 * Project model: the life cycle manager settings of a project, as the designer edits and saves it.
 */
public class LifeCycleManager {

	public static final boolean p = false;
	public static final boolean q = false;

	private boolean subInstaller;

	public boolean isSubInstaller() {
		return subInstaller;
	}

	public void setSubInstaller(boolean subInstaller) {
		this.subInstaller = subInstaller;
	}

}
