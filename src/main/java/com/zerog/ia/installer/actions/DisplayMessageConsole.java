package com.zerog.ia.installer.actions;

/**
 * Project model: the display message console action of a project, as the designer edits and saves it.
 */
public class DisplayMessageConsole extends InstallConsoleAction {

	/**
	 * A compile-time constant: other classes inline it, so a change needs them rebuilt.
	 */
	public static final String DISPLAY_NAME = "Display Message Console";

	/**
	 * Both fields start empty, not null.
	 */
	private String message = "";
	private String title = "";

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
