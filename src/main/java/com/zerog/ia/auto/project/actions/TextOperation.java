package com.zerog.ia.auto.project.actions;

/**
 * Text added to a modified file; the codes are the designer's.
 * A value is written with toString() and read back by the same text.
 */
public enum TextOperation {
	APPEND("0"),
	PREPEND("1"),
	NONE("2");

	private String code;

	TextOperation(String code) {
		this.code = code;
	}

	/**
	 * Writes the code, not the name: PREPEND is saved as "1".
	 */
	public String toString() {
		return code;
	}
}
