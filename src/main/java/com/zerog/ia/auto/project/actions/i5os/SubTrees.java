package com.zerog.ia.auto.project.actions.i5os;

/**
 * Which parts of an IFS tree an i5/OS action covers; the codes are the host's.
 * A value is written with toString() and read back by the same text.
 */
public enum SubTrees {
	ALL("*ALL"),
	DIR("*DIR"),
	NONE("*NONE"),
	OBJ("*OBJ"),
	STG("*STG");

	private String code;

	SubTrees(String code) {
		this.code = code;
	}

	/**
	 * Writes the host's keyword, not the name: STG is saved as "*STG".
	 */
	public String toString() {
		return code;
	}
}
