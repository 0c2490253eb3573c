/*
 * Holds the settings of an expand-file action: the path of an existing file, an int source type
 * and the archive size, each kept as a bean property.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;

/**
 * Project model: the expand file action of a project, as the designer edits and saves it.
 */
public class ExpandFile extends FileAction {

	/**
	 * Always true, so the class reports itself as displayable, and because it is static it needs
	 * no instance.
	 */
	public static boolean canBeDisplayed() {
		return true;
	}

	public static final String DISPLAY_NAME = "Expand File";

	private String existingFilePath = "";
	private int sourceFileType;
	/**
	 * Starts at -1 rather than 0, so an unset size can be told apart from a real zero-byte
	 * archive.
	 */
	private long sizeOfArchive = -1L;

	public String getExistingFilePath() {
		return existingFilePath;
	}

	public void setExistingFilePath(String existingFilePath) {
		this.existingFilePath = existingFilePath;
	}

	public int getSourceFileType() {
		return sourceFileType;
	}

	public void setSourceFileType(int sourceFileType) {
		this.sourceFileType = sourceFileType;
	}

	public long getSizeOfArchive() {
		return sizeOfArchive;
	}

	public void setSizeOfArchive(long sizeOfArchive) {
		this.sizeOfArchive = sizeOfArchive;
	}

}
