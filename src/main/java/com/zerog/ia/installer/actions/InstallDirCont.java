/*
 * Extends InstallDirectory with settings for installing a chosen folder: the folder's name,
 * whether the folder itself or only its content goes in, and a pattern matcher with a flag for
 * extension filtering. Its own static canBeDisplayed returns true where the base one returns
 * false.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.SimplePatternMatcher;

/**
 * Project model: the install dir cont action of a project, as the designer edits and saves it:
 * a folder install, edited by the folder's panel.
 */
public class InstallDirCont extends InstallDirectory {

	/**
	 * The method is static, so it hides InstallDirectory.canBeDisplayed rather than overriding it.
	 * Which one runs depends on the class named in the call.
	 */
	public static boolean canBeDisplayed() {
		return true;
	}

	private boolean useFilterExtensions;
	/**
	 * Two flags start true, but directoryName and patternMatcher start null, not empty. Their
	 * getters return null until set.
	 */
	private boolean directoryChosen = true;
	private String directoryName;
	private boolean installFolderAndContent = true;
	private SimplePatternMatcher patternMatcher;

	public boolean getUseFilterExtensions() {
		return useFilterExtensions;
	}

	public void setUseFilterExtensions(boolean useFilterExtensions) {
		this.useFilterExtensions = useFilterExtensions;
	}

	public boolean getDirectoryChosen() {
		return directoryChosen;
	}

	public void setDirectoryChosen(boolean directoryChosen) {
		this.directoryChosen = directoryChosen;
	}

	public String getDirectoryName() {
		return directoryName;
	}

	public void setDirectoryName(String directoryName) {
		this.directoryName = directoryName;
	}

	public boolean getInstallFolderAndContent() {
		return installFolderAndContent;
	}

	public void setInstallFolderAndContent(boolean installFolderAndContent) {
		this.installFolderAndContent = installFolderAndContent;
	}

	public SimplePatternMatcher getPatternMatcher() {
		return patternMatcher;
	}

	public void setPatternMatcher(SimplePatternMatcher patternMatcher) {
		this.patternMatcher = patternMatcher;
	}

}
