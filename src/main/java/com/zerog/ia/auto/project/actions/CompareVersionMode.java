package com.zerog.ia.auto.project.actions;

/**
 * How a found version compares with the one asked for; the codes are the designer's.
 * A value is written with toString() and read back by the same text.
 */
public enum CompareVersionMode {
	LESS("0"),
	LESS_OR_EQUAL("1"),
	EQUAL("2"),
	GREATER_OR_EQUAL("3"),
	GREATER("4");

	private String code;

	CompareVersionMode(String code) {
		this.code = code;
	}

	/**
	 * Writes the code, not the name: GREATER_OR_EQUAL is saved as "3". Keep each code unique.
	 */
	public String toString() {
		return code;
	}
}
