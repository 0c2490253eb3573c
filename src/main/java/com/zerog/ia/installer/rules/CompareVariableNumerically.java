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

	/** Holds when both operands (their variables resolved) are numbers that compare as the operation says. */
	public boolean evaluate(Object context) {
		double a, b;
		try {
			// Spaces around a number are trimmed away, so " 10 " parses as 10.0, and "1e3" parses
			// as 1000.0; "1,000" is not a number.
			a = Double.parseDouble(substitute(operandOne).trim());
			b = Double.parseDouble(substitute(operandTwo).trim());
		} catch (NumberFormatException e) {
			// If either operand is not a number, every operation fails, "not equal to" too.
			return false;
		}
		String op = operation == null ? "" : operation.toLowerCase();
		// Compared as doubles: "10" greater than "9.5" holds, and "2" equal to "2.0" holds.
		if (op.equals("equal to")) {
			return a == b;
		} else if (op.equals("not equal to")) {
			return a != b;
		} else if (op.equals("less than")) {
			return a < b;
		} else if (op.equals("less than or equals")) {
			return a <= b;
		} else if (op.equals("greater than")) {
			return a > b;
		}
		// "greater than or equals", and any other operation, which the customizer shows as that
		return a >= b;
	}
}
