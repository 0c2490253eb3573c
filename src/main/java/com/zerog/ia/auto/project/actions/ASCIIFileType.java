package com.zerog.ia.auto.project.actions;

/**
 * Whether a text file to modify is installed by the installer or already on the target system.
 * A value is written with toString() and read back by the same text.
 */
public enum ASCIIFileType {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	INSTALLED, EXISTING
}
