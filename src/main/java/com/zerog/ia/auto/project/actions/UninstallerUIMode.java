package com.zerog.ia.auto.project.actions;

/**
 * The user interface an uninstaller runs with.
 * A value is written with toString() and read back by the same text.
 */
public enum UninstallerUIMode {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	SILENT, GUI, CONSOLE
}
