package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;

/**
 * Project model: the compare variable rule of a project, as the designer edits and saves it.
 */
public class CompareVariable extends Rule {

	private String operandOne = "";
	private String operandTwo = "";
	// a new rule compares for equality (the customizer shows an unknown operation as "ends with")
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

	/** Holds when the first operand compares with the second as the operation says (both with their variables resolved). */
	public boolean evaluate(Object context) {
		String a = substitute(operandOne);
		String b = substitute(operandTwo);
		// The operation is lowercased, so stored case does not matter. A null operation becomes ""
		// and falls through to "ends with".
		String op = operation == null ? "" : operation.toLowerCase();
		if (op.equals("does not contain")) {
			// An empty second operand is found in every string, so "contains", "begins with" and
			// "ends with" then always hold and "does not contain" never does: "abc" contains "".
			return a.indexOf(b) < 0;
		} else if (op.equals("does not equal")) {
			return !a.equals(b);
		} else if (op.equals("contains")) {
			return a.indexOf(b) >= 0;
		} else if (op.equals("equals")) {
			return a.equals(b);
		} else if (op.equals("begins with")) {
			return a.startsWith(b);
		} else if (op.equals("equals ignore case")) {
			return a.equalsIgnoreCase(b);
		}
		// "ends with", and any other operation, which the customizer shows as "ends with"
		return a.endsWith(b);
	}
}
