/*
 * Holds the settings of an ASCII file manipulation action for the designer to edit and save: which
 * file to work on, the edits to make, and how the output is written. The class extends Action and
 * only stores values, so each setter keeps what it is given and each getter returns it, with no
 * checks linking the fields. Strings start empty, the vector starts as a new empty one, the
 * booleans start false, the three int type codes start at 0 and the two piece references start
 * null.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.InstallPiece;
import java.util.Vector;

/**
 * Project model: the ascii file manipulator action of a project, as the designer edits and saves it.
 */
public class ASCIIFileManipulator extends Action {

	/**
	 * A public constant label for this action; the class itself does not read it.
	 */
	public static final String DISPLAY_NAME = "ASCII File Manipulator";

	private String additionalText = "";
	private boolean backup;
	private InstallPiece destinationAction;
	/**
	 * fileTargetType, lineEndingsType and textOptionsType are bare int codes with no range check,
	 * so any int is stored exactly as given.
	 */
	private int fileTargetType;
	private int lineEndingsType;
	private String newFilePath = "";
	/**
	 * The getter returns this vector itself, so edits made through it change the action's list
	 * directly, and setting null replaces the list with null.
	 */
	private Vector searchAndReplaceVector = new Vector();
	private boolean substituteIAVariables;
	private String systemFilePath = "";
	private FileAction targetAction;
	private int textOptionsType;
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

	public InstallPiece getDestinationAction() {
		return destinationAction;
	}

	public void setDestinationAction(InstallPiece destinationAction) {
		this.destinationAction = destinationAction;
	}

	public int getFileTargetType() {
		return fileTargetType;
	}

	public void setFileTargetType(int fileTargetType) {
		this.fileTargetType = fileTargetType;
	}

	public int getLineEndingsType() {
		return lineEndingsType;
	}

	public void setLineEndingsType(int lineEndingsType) {
		this.lineEndingsType = lineEndingsType;
	}

	public String getNewFilePath() {
		return newFilePath;
	}

	public void setNewFilePath(String newFilePath) {
		this.newFilePath = newFilePath;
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

	public int getTextOptionsType() {
		return textOptionsType;
	}

	public void setTextOptionsType(int textOptionsType) {
		this.textOptionsType = textOptionsType;
	}

	public String getInstallFilePath() {
		return installFilePath;
	}

	public void setInstallFilePath(String installFilePath) {
		this.installFilePath = installFilePath;
	}

}
