package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.Action;

/**
 * Project model: the rair spec settings of a project, as the designer edits and saves it.
 */
public class RAIRSpec extends Action {

	/** The project's RAIR registration spec, made by the OS/400 platform screen; the Add Action dialog does not offer it. */
	public static boolean canBeDisplayed() {
		return false;
	}

	/**
	 * Both settings start false.
	 */
	private boolean enabled;
	private boolean shouldUninstall;

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean getShouldUninstall() {
		return shouldUninstall;
	}

	public void setShouldUninstall(boolean shouldUninstall) {
		this.shouldUninstall = shouldUninstall;
	}

}
