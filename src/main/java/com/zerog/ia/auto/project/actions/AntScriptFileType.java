package com.zerog.ia.auto.project.actions;

/**
 * Where the Ant build script comes from.
 * A value is written with toString() and read back by the same text.
 */
public enum AntScriptFileType {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	INSTALLED_FILE, EXISTING_FILE, BUNDLED_FILE
}
