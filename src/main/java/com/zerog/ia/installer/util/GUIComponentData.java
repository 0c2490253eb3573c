package com.zerog.ia.installer.util;

/**
 * Project model: the gui component data settings of a project, as the designer edits and saves it.
 */
public class GUIComponentData {

	private String bidiChoice = "";
	private String defaultValue = "";
	private String label = "";
	private String variableName = "";
	private boolean initiallySelected;

	public int getBidiOption() {
		return BidiUtil.optionOf(bidiChoice);
	}

	public boolean isInitiallySelected() {
		return initiallySelected;
	}

	public void setInitiallySelected(boolean initiallySelected) {
		this.initiallySelected = initiallySelected;
	}

	public String getBidiChoice() {
		return bidiChoice;
	}

	public void setBidiChoice(String bidiChoice) {
		this.bidiChoice = bidiChoice;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

}
