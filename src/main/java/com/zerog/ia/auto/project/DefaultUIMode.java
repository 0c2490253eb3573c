package com.zerog.ia.auto.project;

/**
 * The user interface an installer starts in when none is asked for.
 * A value is written with toString() and read back by the same text.
 */
public enum DefaultUIMode {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	GUI, CONSOLE, SILENT
}
