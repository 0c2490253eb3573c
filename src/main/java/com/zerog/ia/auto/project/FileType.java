package com.zerog.ia.auto.project;

/**
 * Whether an action works on a file the installer installs or on one already on the target system.
 * A value is written with toString() and read back by the same text.
 */
public enum FileType {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	INSTALLED, EXISTING
}
