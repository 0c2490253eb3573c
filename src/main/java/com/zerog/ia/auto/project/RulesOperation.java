package com.zerog.ia.auto.project;

/**
 * How the rules of a piece combine: all must pass (AND) or one must (OR). Written and read by the constant's name.
 * A value is written with toString() and read back by the same text.
 */
public enum RulesOperation {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	AND, OR
}
