package com.zerog.ia.auto.project;

/**
 * How a file action treats a file already at its destination; PROJECT_DEFAULT defers to the project's setting.
 * A value is written with toString() and read back by the same text.
 */
public enum FileOverwriteBehavior {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	PROJECT_DEFAULT, ALWAYS_OVERWRITE, NEVER_OVERWRITE
}
