/*
 * Holds the settings of the zip variant of the ASCII file manipulation action as plain bean
 * properties for the designer to edit and save. It mirrors ASCIIFileManipulator, but it keeps an
 * entry path in place of a new file path and a destination piece, and it names its int codes
 * lineEndings and textOptions. Every setter stores its argument unchecked and every getter returns
 * it.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;
import com.zerog.ia.installer.FileAction;
import java.util.Vector;

/**
 * Project model: the ascii file manipulator zip action of a project, as the designer edits and saves it.
 */
public class ASCIIFileManipulatorZip extends Action {

	/**
	 * A label constant separate from the one in ASCIIFileManipulator; nothing inside this class
	 * reads it.
	 */
	public static final String DISPLAY_NAME = "ASCII File Manipulator Zip";

	private String additionalText = "";
	private boolean backup;
	/**
	 * Starts empty like the other strings, and nothing here checks that it is set when a target is
	 * set.
	 */
	private String entryPath = "";
	private int fileTargetType;
	private int lineEndings;
	/**
	 * Shared by reference through its getter and setter, as in ASCIIFileManipulator; the default
	 * is a new empty vector, so a new action reads as having no entries rather than null.
	 */
	private Vector searchAndReplaceVector = new Vector();
	private boolean substituteIAVariables;
	private String systemFilePath = "";
	private FileAction targetAction;
	private int textOptions;
	private String installFilePath = "";

	public String getAdditionalText() {
		return additionalText;
	}

	public void setAdditionalText(String additionalText) {
		this.additionalText = additionalText;
	}

	public boolean getBackup() {
		return backup;
	}

	public void setBackup(boolean backup) {
		this.backup = backup;
	}

	public String getEntryPath() {
		return entryPath;
	}

	public void setEntryPath(String entryPath) {
		this.entryPath = entryPath;
	}

	public int getFileTargetType() {
		return fileTargetType;
	}

	public void setFileTargetType(int fileTargetType) {
		this.fileTargetType = fileTargetType;
	}

	public int getLineEndings() {
		return lineEndings;
	}

	public void setLineEndings(int lineEndings) {
		this.lineEndings = lineEndings;
	}

	public Vector getSearchAndReplaceVector() {
		return searchAndReplaceVector;
	}

	public void setSearchAndReplaceVector(Vector searchAndReplaceVector) {
		this.searchAndReplaceVector = searchAndReplaceVector;
	}

	public boolean getSubstituteIAVariables() {
		return substituteIAVariables;
	}

	public void setSubstituteIAVariables(boolean substituteIAVariables) {
		this.substituteIAVariables = substituteIAVariables;
	}

	public String getSystemFilePath() {
		return systemFilePath;
	}

	public void setSystemFilePath(String systemFilePath) {
		this.systemFilePath = systemFilePath;
	}

	public FileAction getTargetAction() {
		return targetAction;
	}

	public void setTargetAction(FileAction targetAction) {
		this.targetAction = targetAction;
	}

	public int getTextOptions() {
		return textOptions;
	}

	public void setTextOptions(int textOptions) {
		this.textOptions = textOptions;
	}

	public String getInstallFilePath() {
		return installFilePath;
	}

	public void setInstallFilePath(String installFilePath) {
		this.installFilePath = installFilePath;
	}

}
