/*
 * Holds the default user-interface modes of a project's installer and uninstaller as six string
 * properties, one for each of three kinds of target (pure Java, Unix and Windows), plus one flag.
 * Each accessor pair only reads or writes its own field, and nothing here checks a mode value or
 * relates the fields to one another.
 */
package com.zerog.ia.installer;

/**
 * Project model: the runtime ui mode settings of a project, as the designer edits and saves it.
 */
public class RuntimeUIMode {

	/**
	 * Each of the six mode strings starts empty rather than null, and its setter stores whatever
	 * text it is given, null included, so the getter can return any of these.
	 */
	private String defaultPureJavaInstallerUIMode = "";
	private String defaultPureJavaUninstallerUIMode = "";
	private String defaultUnixInstallerUIMode = "";
	private String defaultUnixUninstallerUIMode = "";
	private String defaultWinInstallerUIMode = "";
	private String defaultWinUninstallerUIMode = "";
	/**
	 * False by default; like the other fields it is only stored here, and any effect on the pure
	 * Java modes lies with the code that reads it.
	 */
	private boolean pureJavaFollowsPlatformUIMode;

	public String getDefaultPureJavaInstallerUIMode() {
		return defaultPureJavaInstallerUIMode;
	}

	public void setDefaultPureJavaInstallerUIMode(String defaultPureJavaInstallerUIMode) {
		this.defaultPureJavaInstallerUIMode = defaultPureJavaInstallerUIMode;
	}

	public String getDefaultPureJavaUninstallerUIMode() {
		return defaultPureJavaUninstallerUIMode;
	}

	public void setDefaultPureJavaUninstallerUIMode(String defaultPureJavaUninstallerUIMode) {
		this.defaultPureJavaUninstallerUIMode = defaultPureJavaUninstallerUIMode;
	}

	public String getDefaultUnixInstallerUIMode() {
		return defaultUnixInstallerUIMode;
	}

	public void setDefaultUnixInstallerUIMode(String defaultUnixInstallerUIMode) {
		this.defaultUnixInstallerUIMode = defaultUnixInstallerUIMode;
	}

	public String getDefaultUnixUninstallerUIMode() {
		return defaultUnixUninstallerUIMode;
	}

	public void setDefaultUnixUninstallerUIMode(String defaultUnixUninstallerUIMode) {
		this.defaultUnixUninstallerUIMode = defaultUnixUninstallerUIMode;
	}

	public String getDefaultWinInstallerUIMode() {
		return defaultWinInstallerUIMode;
	}

	public void setDefaultWinInstallerUIMode(String defaultWinInstallerUIMode) {
		this.defaultWinInstallerUIMode = defaultWinInstallerUIMode;
	}

	public String getDefaultWinUninstallerUIMode() {
		return defaultWinUninstallerUIMode;
	}

	public void setDefaultWinUninstallerUIMode(String defaultWinUninstallerUIMode) {
		this.defaultWinUninstallerUIMode = defaultWinUninstallerUIMode;
	}

	public boolean getPureJavaFollowsPlatformUIMode() {
		return pureJavaFollowsPlatformUIMode;
	}

	public void setPureJavaFollowsPlatformUIMode(boolean pureJavaFollowsPlatformUIMode) {
		this.pureJavaFollowsPlatformUIMode = pureJavaFollowsPlatformUIMode;
	}

}
