/*
 * Holds the titles and prompts of a shortcut-location step for three platforms, as six independent
 * string properties that the designer reads and writes through get/set pairs.
 */
package com.zerog.ia.installer.actions;

/**
 * Project model: the shortcut loc action action of a project, as the designer edits and saves it.
 */
public class ShortcutLocAction extends InstallPanelAction {

	public static final String ACTION_NAME = "Shortcut Loc Action";

	/**
	 * All six start as empty strings, so their getters return "" rather than null until a setter
	 * stores null. A title or prompt set for one platform never fills in for another.
	 */
	private String macPrompt = "";
	private String macTitle = "";
	private String unixPrompt = "";
	private String unixTitle = "";
	private String winPrompt = "";
	private String winTitle = "";

	public String getMacPrompt() {
		return macPrompt;
	}

	public void setMacPrompt(String macPrompt) {
		this.macPrompt = macPrompt;
	}

	public String getMacTitle() {
		return macTitle;
	}

	public void setMacTitle(String macTitle) {
		this.macTitle = macTitle;
	}

	public String getUnixPrompt() {
		return unixPrompt;
	}

	public void setUnixPrompt(String unixPrompt) {
		this.unixPrompt = unixPrompt;
	}

	public String getUnixTitle() {
		return unixTitle;
	}

	public void setUnixTitle(String unixTitle) {
		this.unixTitle = unixTitle;
	}

	public String getWinPrompt() {
		return winPrompt;
	}

	public void setWinPrompt(String winPrompt) {
		this.winPrompt = winPrompt;
	}

	public String getWinTitle() {
		return winTitle;
	}

	public void setWinTitle(String winTitle) {
		this.winTitle = winTitle;
	}

}
