package com.zerog.ia.auto.project.rules;

/**
 * Passes when a text matches a regular expression (positive) or when it does not.
 */
public class CompareRegExpression extends Rule {

	/**
	 * In use, operandOne is the text tested and operandTwo the pattern.
	 */
	private String operandOne;
	private String operandTwo;
	/**
	 * True by default, so the rule passes on a match until this is set to false.
	 */
	private boolean positive = true;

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

	public boolean getPositive() {
		return positive;
	}

	public void setPositive(boolean positive) {
		this.positive = positive;
	}
}
