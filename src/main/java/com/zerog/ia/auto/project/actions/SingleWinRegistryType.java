package com.zerog.ia.auto.project.actions;

/**
 * The type of a Windows registry value.
 * A value is written with toString() and read back by the same text.
 */
public enum SingleWinRegistryType {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	STRING, DWORD, BINARY, EXPAND_STRING, MULTI_STRING
}
