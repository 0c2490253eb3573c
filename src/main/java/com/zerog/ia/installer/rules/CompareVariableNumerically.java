package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;

/**
 * Project model: the compare variable numerically rule of a project, as the designer edits and saves it.
 */
public class CompareVariableNumerically extends Rule {

	private String operandOne = "";
	private String operandTwo = "";
	// a new rule compares for equality
	private String operation = "equal to";

	public String getOperandOne() {
		return operandOne;
	}

	public void setOperandOne(String operandOne) {
		this.operandOne = operandOne;
	}

	public String getOperandTwo() {
		return operandTwo;
	}

	public void setOperandTwo(String operandTwo) {
		this.operandTwo = operandTwo;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

}
