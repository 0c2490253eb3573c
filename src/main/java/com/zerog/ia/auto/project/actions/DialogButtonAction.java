package com.zerog.ia.auto.project.actions;

/**
 * What choosing a button does; the codes are the designer's.
 * A value is written with toString() and read back by the same text.
 */
public enum DialogButtonAction {
	GO_PREVIOUS("0"),
	CONTINUE_NEXT("1"),
	CANCEL_EXIT("2");

	private String code;

	DialogButtonAction(String code) {
		this.code = code;
	}

	/**
	 * Writes the code, not the name: CANCEL_EXIT is saved as "2".
	 */
	public String toString() {
		return code;
	}
}
