package com.zerog.ia.auto.project.actions;

/**
 * How a value joins an environment variable; the codes are the designer's.
 * A value is written with toString() and read back by the same text.
 */
public enum VariableAppendMode {
	/**
	 * The codes start at 1, so APPEND is saved as "1".
	 */
	APPEND("1"),
	PREPEND("2"),
	REPLACE("3");

	private String code;

	VariableAppendMode(String code) {
		this.code = code;
	}

	public String toString() {
		return code;
	}
}
