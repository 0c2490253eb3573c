package com.zerog.ia.installer.actions;

/**
 * Project model: the install dir cont action of a project, as the designer edits and saves it:
 * a folder install, edited by the folder's panel.
 */
public class InstallDirCont extends InstallDirectory {

	public static boolean canBeDisplayed() {
		return true;
	}
}
