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

	/** Holds when the operand (its variables resolved) matches the whole regular expression, or (not positive) when it does not; an invalid expression fails. */
	public boolean evaluate(Object context) {
		try {
			// matches() needs the whole operand to match: pattern "a" fails on "abc" while "a.*"
			// holds. A null pattern is taken as "", which matches only an empty operand. positive
			// starts false, so a new rule holds when the operand does not match.
			return java.util.regex.Pattern.compile(operandTwo == null ? "" : operandTwo).matcher(substitute(operandOne)).matches() == positive;
		} catch (java.util.regex.PatternSyntaxException e) {
			// An invalid pattern fails the rule even when positive is false, so it never counts as
			// "does not match".
			return false;
		}
	}
}
