package com.zerog.ia.auto.project.actions;

/**
 * What the uninstaller does with a registry entry the installer set.
 * A value is written with toString() and read back by the same text.
 */
public enum WinRegistryUninstallOptions {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	REMOVE_IF_NOT_CHANGED, ALWAYS_REMOVE, NEVER_REMOVE
}
