package com.zerog.ia.auto.project.actions;

/**
 * How a pattern matches a name.
 * A value is written with toString() and read back by the same text.
 */
public enum FilterPatternCondition {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	BEGINS_WITH, ENDS_WITH, CONTAINS, EQUALS
}
