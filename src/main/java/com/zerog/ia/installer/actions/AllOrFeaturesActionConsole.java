/*
 * Holds the text settings of the console action named by VISUAL_NAME as five string bean
 * properties, each a getter and setter over one private field. Nothing validates or links the
 * values; every field starts as the empty string, so a getter returns null only after its setter
 * was given null.
 */
package com.zerog.ia.installer.actions;

/**
 * Project model: the all or features action console action of a project, as the designer edits and saves it.
 */
public class AllOrFeaturesActionConsole extends InstallConsoleAction {

	/**
	 * Public display label; nothing in this class reads it.
	 */
	public static final String VISUAL_NAME = "All Or Features Action Console";

	private String allDescription = "";
	private String instructions = "";
	private String prompt = "";
	private String someDescription = "";
	private String stepTitle = "";

	public String getAllDescription() {
		return allDescription;
	}

	public void setAllDescription(String allDescription) {
		this.allDescription = allDescription;
	}

	public String getInstructions() {
		return instructions;
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public String getSomeDescription() {
		return someDescription;
	}

	public void setSomeDescription(String someDescription) {
		this.someDescription = someDescription;
	}

	public String getStepTitle() {
		return stepTitle;
	}

	public void setStepTitle(String stepTitle) {
		this.stepTitle = stepTitle;
	}

}
