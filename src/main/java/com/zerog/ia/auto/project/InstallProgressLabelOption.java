package com.zerog.ia.auto.project;

/**
 * Which step label the install progress panel shows.
 * A value is written with toString() and read back by the same text.
 */
public enum InstallProgressLabelOption {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	DEFAULT, CUSTOM
}
