package com.zerog.ia.auto.project;

/**
 * The execution level a Windows launcher asks for; the codes are the designer's (0 as invoker, 1 highest available, 2 administrator).
 * A value is written with toString() and read back by the same text.
 */
public enum WinVistaExecLevel {
	AS_INVOKER("0"),
	HIGHEST_AVAILABLE("1"),
	REQUIRE_ADMINISTRATOR("2");

	private String code;

	WinVistaExecLevel(String code) {
		this.code = code;
	}

	/**
	 * Writes the code, not the name: REQUIRE_ADMINISTRATOR is saved as "2". Codes must stay unique
	 * to read back.
	 */
	public String toString() {
		return code;
	}
}
