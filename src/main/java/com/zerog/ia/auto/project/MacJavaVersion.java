package com.zerog.ia.auto.project;

/**
 * The Java version a Mac OS X launcher asks for.
 * A value is written with toString() and read back by the same text.
 */
public enum MacJavaVersion {
	/**
	 * Saved by name, so renaming the constant breaks files already saved.
	 */
	VM_1_4_PLUS
}
