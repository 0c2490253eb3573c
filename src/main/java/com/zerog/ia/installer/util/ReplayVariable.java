package com.zerog.ia.installer.util;

/**
 * Project model: the replay variable settings of a project, as the designer edits and saves it.
 */
public class ReplayVariable {

	private int currentOperation;
	private String variableName = "";

	public int getCurrentOperation() {
		return currentOperation;
	}

	public void setCurrentOperation(int currentOperation) {
		this.currentOperation = currentOperation;
	}

	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

}
