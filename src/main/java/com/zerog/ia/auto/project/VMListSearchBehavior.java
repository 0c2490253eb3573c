package com.zerog.ia.auto.project;

/**
 * How the valid virtual machine list is searched.
 * A value is written with toString() and read back by the same text.
 */
public enum VMListSearchBehavior {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	FIRST_FOUND, LIST_ORDER
}
