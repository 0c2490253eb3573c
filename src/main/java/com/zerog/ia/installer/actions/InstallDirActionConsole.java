package com.zerog.ia.installer.actions;

/**
 * Project model: the install dir action console action of a project, as the designer edits and saves it.
 */
public class InstallDirActionConsole extends InstallConsoleAction {

	/**
	 * This hides the same-named constant of InstallConsoleAction. Both hold "Title", so reading
	 * either gives the same text.
	 */
	public static final String DEFAULT_TITLE = "Title";

	/**
	 * These strings start empty on a new action; the setters keep whatever they are given.
	 */
	private String additionalText = "";
	private String prompt = "";
	private String stepTitle = "";

	public String getAdditionalText() {
		return additionalText;
	}

	public void setAdditionalText(String additionalText) {
		this.additionalText = additionalText;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public String getStepTitle() {
		return stepTitle;
	}

	public void setStepTitle(String stepTitle) {
		this.stepTitle = stepTitle;
	}

}
