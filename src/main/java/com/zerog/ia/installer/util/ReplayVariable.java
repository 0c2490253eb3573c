package com.zerog.ia.installer.util;

/**
 * Project model: the replay variable settings of a project, as the designer edits and saves it.
 */
public class ReplayVariable {

	private int currentOperation;
	/**
	 * Starts as "" rather than null; the three-argument constructor and the setter store whatever
	 * they get, null included.
	 */
	private String variableName = "";

	public ReplayVariable() {
	}

	/**
	 * A variable by name with what the response file does with it (the operation); the designer
	 * knows no value of it, so the first argument (its value) is not kept.
	 */
	public ReplayVariable(String value, String variableName, int currentOperation) {
		this.variableName = variableName;
		this.currentOperation = currentOperation;
	}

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
