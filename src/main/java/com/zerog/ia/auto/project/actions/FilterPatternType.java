package com.zerog.ia.auto.project.actions;

/**
 * Which entries a pattern applies to.
 * A value is written with toString() and read back by the same text.
 */
public enum FilterPatternType {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	FILES_AND_FOLDERS, FILES, FOLDERS
}
