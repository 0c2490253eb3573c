package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.Action;

/**
 * Project model: the i5 os library override panel settings of a project, as the designer edits and saves it.
 */
public class i5OSLibraryOverridePanel extends Action {

	public static final String ACTION_TYPE = "i5 OS Library Override Panel";

	private String additionalText = "";
	private String libraryOverrideNamesAsText = "";
	private String prompt = "";
	private String resourceName = "";
	private String resourcePath = "";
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

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	public String getStepTitle() {
		return stepTitle;
	}

	public void setStepTitle(String stepTitle) {
		this.stepTitle = stepTitle;
	}

}
