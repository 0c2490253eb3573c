package com.zerog.ia.installer.util.magicfolders;

/**
 * The 64-bit system folder of Windows.
 */
public class System64MF extends MagicFolder {

	/**
	 * The constructor is package-private, so only this package makes instances.
	 */
	System64MF() {
		super(972, "System64MF", "System Folder (64-bit)", "$SYSTEM_64$");
	}
}
