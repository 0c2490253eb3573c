package com.zerog.ia.auto.project;

/**
 * How a launcher picks its virtual machine.
 * A value is written with toString() and read back by the same text.
 */
public enum LaunchAnywhereVmBehavior {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	INSTALLED_VM, SEARCH_VM
}
