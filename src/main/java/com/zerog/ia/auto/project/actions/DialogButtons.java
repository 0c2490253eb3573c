package com.zerog.ia.auto.project.actions;

/**
 * The buttons a message shows; the codes are the designer's button combination (bit 0 adds the second button, bit 1 the third).
 * A value is written with toString() and read back by the same text.
 */
public enum DialogButtons {
	BUTTON_0("0"),
	BUTTONS_0_1("1"),
	BUTTONS_0_2("2"),
	/**
	 * Code 3 sets bits 0 and 1, so it adds the second and the third buttons.
	 */
	BUTTONS_0_1_2("3");

	private String code;

	DialogButtons(String code) {
		this.code = code;
	}

	public String toString() {
		return code;
	}
}
