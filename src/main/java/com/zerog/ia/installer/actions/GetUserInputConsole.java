/*
 * Holds the settings of a console-mode user input step: title, prompt, an input method string, the
 * variable that receives the answer and a Vector of entry atoms. Through InstallConsoleAction it
 * also carries a custom-code class name, archive and dependencies.
 */
package com.zerog.ia.installer.actions;

import java.util.Vector;

/**
 * Project model: the get user input console action of a project, as the designer edits and saves it.
 */
public class GetUserInputConsole extends InstallConsoleAction {

	public static final String DISPLAY_NAME = "Get User Input Console";
	public static final String MULTIPLE_CHOICE_LABEL = "Multiple choice";
	public static final String SINGLE_CHOICE_LABEL = "Single choice";

	/**
	 * The raw Vector has no fixed element type here. setEntryAtoms keeps the caller's Vector
	 * itself, not a copy.
	 */
	private Vector entryAtoms = new Vector();
	/**
	 * This is a free string; nothing here limits it to the two choice labels above.
	 */
	private String inputMethod = "";
	private String prompt = "";
	private String title = "";
	private String variableName = "";

	public Vector getEntryAtoms() {
		return entryAtoms;
	}

	public void setEntryAtoms(Vector entryAtoms) {
		this.entryAtoms = entryAtoms;
	}

	public String getInputMethod() {
		return inputMethod;
	}

	public void setInputMethod(String inputMethod) {
		this.inputMethod = inputMethod;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

}
