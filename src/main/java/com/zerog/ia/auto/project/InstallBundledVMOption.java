package com.zerog.ia.auto.project;

/**
 * Whether the installer installs the virtual machine bundled with it.
 * A value is written with toString() and read back by the same text.
 */
public enum InstallBundledVMOption {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	INSTALL, DO_NOT_INSTALL
}
