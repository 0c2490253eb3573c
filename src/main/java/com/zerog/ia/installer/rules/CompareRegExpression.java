package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;

/**
 * Project model: the compare reg expression rule of a project, as the designer edits and saves it.
 */
public class CompareRegExpression extends Rule {

	private String operandOne = "";
	private String operandTwo = "";
	private boolean positive;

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
