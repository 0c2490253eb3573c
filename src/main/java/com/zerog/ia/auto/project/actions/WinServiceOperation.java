package com.zerog.ia.auto.project.actions;

/**
 * What to do to a Windows service.
 * A value is written with toString() and read back by the same text.
 */
public enum WinServiceOperation {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	START, STOP, PAUSE
}
