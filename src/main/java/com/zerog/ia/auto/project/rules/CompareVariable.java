package com.zerog.ia.auto.project.rules;

/**
 * Passes when a variable's value compares with another text as the operation says: "equals",
 * "does not equal", "equals ignore case", "contains", "does not contain", "begins with" or
 * "ends with".
 */
public class CompareVariable extends Rule {

	private String operandOne;
	private String operandTwo;
	/**
	 * Defaults to "equals". The operation must be one of the phrases above, spelled exactly, such
	 * as "contains".
	 */
	private String operation = "equals";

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
