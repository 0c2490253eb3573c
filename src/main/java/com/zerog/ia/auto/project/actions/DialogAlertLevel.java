package com.zerog.ia.auto.project.actions;

/**
 * The kind of message a dialog shows; the codes are the designer's.
 * A value is written with toString() and read back by the same text.
 */
public enum DialogAlertLevel {
	WARNING("0"),
	ERROR("1"),
	INFORMATION("2"),
	QUERY("3");

	private String code;

	DialogAlertLevel(String code) {
		this.code = code;
	}

	/**
	 * Writes the code, not the name: INFORMATION is saved as "2".
	 */
	public String toString() {
		return code;
	}
}
