package com.zerog.ia.installer.util.magicfolders;

/**
 * The 64-bit programs folder of Windows.
 */
public class ProgramsDir64MF extends MagicFolder {

	ProgramsDir64MF() {
		// Registers itself under 974, next to the 32-bit Programs Folder at 973.
		super(974, "ProgramsDir64MF", "Programs Folder (64-bit)", "$PROGRAMS_DIR_64$");
	}
}
