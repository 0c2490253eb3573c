/*
 * Holds the console form of the install-set choice step as five bean properties, named like
 * ChooseInstallSetAction's except that there is no linked piece. Getters return the fields and
 * setters overwrite them unchecked; strings start empty and flags start false.
 */
package com.zerog.ia.installer.actions;

/**
 * Project model: the choose install set action console action of a project, as the designer edits and saves it.
 */
public class ChooseInstallSetActionConsole extends InstallConsoleAction {

	public static final String CUSTOMIZER_NAME = "Choose Install Set Action Console";

	private boolean bundlesOnly;
	private String bundlesTitle = "";
	private boolean customize;
	private String title = "";
	private boolean installSetsOnly;

	public boolean getBundlesOnly() {
		return bundlesOnly;
	}

	public void setBundlesOnly(boolean bundlesOnly) {
		this.bundlesOnly = bundlesOnly;
	}

	public String getBundlesTitle() {
		return bundlesTitle;
	}

	public void setBundlesTitle(String bundlesTitle) {
		this.bundlesTitle = bundlesTitle;
	}

	public boolean getCustomize() {
		return customize;
	}

	public void setCustomize(boolean customize) {
		this.customize = customize;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Uses the is prefix, unlike the get prefix on the other boolean properties here, so bean
	 * tools expect isInstallSetsOnly as the read accessor.
	 */
	public boolean isInstallSetsOnly() {
		return installSetsOnly;
	}

	public void setInstallSetsOnly(boolean installSetsOnly) {
		this.installSetsOnly = installSetsOnly;
	}

}
