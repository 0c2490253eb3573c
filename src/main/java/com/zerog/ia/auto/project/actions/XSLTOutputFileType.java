package com.zerog.ia.auto.project.actions;

/**
 * Where the XSL transformation's output goes.
 * A value is written with toString() and read back by the same text.
 */
public enum XSLTOutputFileType {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	NEW_FILE, INPUT_FILE
}
