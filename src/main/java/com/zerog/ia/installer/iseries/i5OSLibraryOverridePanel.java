/*
 * Keeps the panel version of the library-override step: prompt, step title, extra text and the
 * override names as one string. Each starts empty and is stored unchanged by its setter. It
 * matches i5OSLibraryOverrideConsole field for field but extends InstallPanelAction.
 */
package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.actions.InstallPanelAction;

/**
 * Project model: the i5 os library override panel settings of a project, as the designer edits and saves it.
 */
public class i5OSLibraryOverridePanel extends InstallPanelAction {

	/**
	 * The label here is ACTION_TYPE, where the console class names it displayName.
	 */
	public static final String ACTION_TYPE = "i5 OS Library Override Panel";

	private String additionalText = "";
	private String libraryOverrideNamesAsText = "";
	private String prompt = "";
	private String stepTitle = "";

	public String getAdditionalText() {
		return additionalText;
	}

	public void setAdditionalText(String additionalText) {
		this.additionalText = additionalText;
	}

	public String getLibraryOverrideNamesAsText() {
		return libraryOverrideNamesAsText;
	}

	public void setLibraryOverrideNamesAsText(String libraryOverrideNamesAsText) {
		this.libraryOverrideNamesAsText = libraryOverrideNamesAsText;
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
