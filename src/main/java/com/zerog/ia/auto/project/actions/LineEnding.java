package com.zerog.ia.auto.project.actions;

/**
 * The line endings written into a modified text file; the codes are the designer's.
 * A value is written with toString() and read back by the same text.
 */
public enum LineEnding {
	MACINTOSH("0"),
	UNIX("1"),
	WINDOWS("2"),
	PLATFORM_DEFAULT("3");

	private String code;

	LineEnding(String code) {
		this.code = code;
	}

	/**
	 * Writes the code, not the name: UNIX is saved as "1".
	 */
	public String toString() {
		return code;
	}
}
