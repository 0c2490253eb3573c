package com.zerog.ia.auto.project.actions;

/**
 * Where the XSL transformation's input comes from.
 * A value is written with toString() and read back by the same text.
 */
public enum XSLTransfFileType {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	INSTALLED, EXISTING
}
