package com.zerog.ia.auto.project.actions;

/**
 * Whether a folder operation works on the folder or on its contents.
 * A value is written with toString() and read back by the same text.
 */
public enum FolderOptions {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	CONTENTS_ONLY, FOLDER_AND_CONTENTS
}
