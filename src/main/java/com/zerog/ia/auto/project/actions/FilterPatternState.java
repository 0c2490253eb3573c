package com.zerog.ia.auto.project.actions;

/**
 * Whether a pattern takes files in or leaves them out.
 * A value is written with toString() and read back by the same text.
 */
public enum FilterPatternState {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	INCLUDES, EXCLUDES
}
