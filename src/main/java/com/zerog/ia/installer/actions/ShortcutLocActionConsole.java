package com.zerog.ia.installer.actions;

/**
 * Project model: the shortcut loc action console action of a project, as the designer edits and saves it.
 */
public class ShortcutLocActionConsole extends InstallConsoleAction {

	public static final String ACTION_NAME = "Shortcut Loc Action Console";

	/**
	 * Only the Unix pair is kept here, unlike the panel action's three pairs.
	 */
	private String unixPrompt = "";
	private String unixTitle = "";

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

}
