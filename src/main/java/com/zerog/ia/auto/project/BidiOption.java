package com.zerog.ia.auto.project;

/**
 * The text direction of a keyed value.
 * A value is written with toString() and read back by the same text.
 */
public enum BidiOption {
	/**
	 * toString() is the constant's name, so renaming a constant changes the saved text.
	 */
	BASED_ON_LOCALE, LEFT_TO_RIGHT, RIGHT_TO_LEFT
}
