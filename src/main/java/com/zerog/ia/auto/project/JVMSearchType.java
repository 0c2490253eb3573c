package com.zerog.ia.auto.project;

/**
 * What a virtual machine search path names.
 * A value is written with toString() and read back by the same text.
 */
public enum JVMSearchType {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	TOP_LEVEL_DIR, EXACT_PATH
}
