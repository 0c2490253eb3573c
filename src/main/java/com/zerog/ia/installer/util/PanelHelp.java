package com.zerog.ia.installer.util;

/**
 * The help of an installer panel (or of the whole installer): whether it is shown, its title and its text.
 */
public class PanelHelp {

	/**
	 * A new panel shows no help; its title and text start as "".
	 */
	private boolean showHelp;
	private String title = "";
	private String helpText = "";

	public boolean getShowHelp() {
		return showHelp;
	}

	public void setShowHelp(boolean showHelp) {
		this.showHelp = showHelp;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getHelpText() {
		return helpText;
	}

	public void setHelpText(String helpText) {
		this.helpText = helpText;
	}

}
