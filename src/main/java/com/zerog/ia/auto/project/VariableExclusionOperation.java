package com.zerog.ia.auto.project;

/**
 * How a variable exclusion matches a variable name.
 * A value is written with toString() and read back by the same text.
 */
public enum VariableExclusionOperation {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	EQUALS, BEGINS_WITH, ENDS_WITH, CONTAINS
}
