package com.zerog.ia.auto.project;

/**
 * Which image the install progress panel shows.
 * A value is written with toString() and read back by the same text.
 */
public enum InstallProgressImageOption {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	DEFAULT, CUSTOM, NONE
}
