/*
 * A settings holder with no behavior of its own. Each field is read and written through a plain
 * getter and setter pair that checks nothing, so any value is accepted, including null. Apart from
 * those setters, state is set only by the constructor's defaults.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.FileType;
import com.zerog.ia.auto.project.KeyedData;

import java.util.Vector;

public final class ModifyTextFileInArchive extends Action implements GeneralAction{

    private String additionalText;
	private String entryPath;
	private LineEnding lineEndings;
	private TextOperation textOperation;
	private FileAction installedFile;
	private String existingFile;
	private boolean substituteIAVariables;
	private boolean backup;
    private FileType fileTargetType;
    private Vector<KeyedData> searchAndReplaceStrings;
    


    /**
     * Defaults are platform line endings, no text operation, variable substitution and backup both
     * on, an installed-file target and an empty search-and-replace list. The string fields and the
     * file action stay null until set.
     */
    public ModifyTextFileInArchive() {
		super();
		lineEndings = LineEnding.PLATFORM_DEFAULT;
		textOperation = TextOperation.NONE;
		substituteIAVariables = true;
		backup = true;
		fileTargetType = FileType.INSTALLED;
		searchAndReplaceStrings = new Vector<>();
	}

    public void setAdditionalText(String s) {
		this.additionalText = s;
	}

	public String getAdditionalText() {
		return additionalText;
	}

	public void setEntryPath(String s) {
		this.entryPath = s;
	}

	public String getEntryPath() {
		return entryPath;
	}

	public void setLineEndings(LineEnding lineEndings) {
		this.lineEndings = lineEndings;
	}

	public LineEnding getLineEndings() {
		return lineEndings;
	}

	public void setTextOperation(TextOperation textOperation) {
		this.textOperation = textOperation;
	}

	public TextOperation getTextOperation() {
		return textOperation;
	}

	public void setInstalledFile(FileAction action) {
		installedFile = action;
	}

	public FileAction getInstalledFile() {
		return installedFile;
	}

	public void setExistingFile(String s) {
		existingFile = s;
	}

	public String getExistingFile() {
		return existingFile;
	}

	public void setSubstituteIAVariables(boolean b) {
		substituteIAVariables = b;
	}

	public boolean getSubstituteIAVariables() {
		return substituteIAVariables;
	}

	public void setBackup(boolean b) {
		backup = b;
	}

	public boolean getBackup() {
		return backup;
	}

    public void setFileTargetType(FileType type){
        this.fileTargetType = type;
    }
    
    public FileType getFileTargetType(){
        return this.fileTargetType;
    }
    
    /**
     * Stores the caller's Vector itself rather than a copy, so the caller's later edits show
     * through the getter. Passing null replaces the empty default list with null.
     */
    public void setSearchAndReplaceStrings(Vector<KeyedData> searchAndReplaceStrings) {
        this.searchAndReplaceStrings = searchAndReplaceStrings;
    }
    public Vector<KeyedData> getSearchAndReplaceStrings() {
        return searchAndReplaceStrings;
    }
	
}
