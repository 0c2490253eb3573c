package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.KeyedData;

import java.util.Vector;

/**
 * Variable substitution and backup are on by default; line endings are platform default and the
 * text operation is NONE.
 */
public final class ModifyMultipleTextFiles extends Action implements GeneralAction {

    private String additionalText;
    private LineEnding lineEndings;
    private TextOperation textOperation;
    private FileAction installedFile;
    private String existingFile;
    private boolean substituteIAVariables;
    private boolean backup;
    /**
     * Chooses between installedFile and existingFile; both are stored, and setting one does not
     * clear the other.
     */
    private boolean useInstalledFile;
    /**
     * The order of entries matters, because replacements run in sequence and an earlier
     * replacement can change text that a later search then sees.
     */
    private Vector<KeyedData> searchAndReplaceStrings;
	private FilterPatternMatcher patternMatcher;

    public ModifyMultipleTextFiles() {
        this.lineEndings = LineEnding.PLATFORM_DEFAULT;
        this.textOperation = TextOperation.NONE;
        this.substituteIAVariables = true;
        this.backup = true;
        this.searchAndReplaceStrings = new Vector<KeyedData>();
	// Created up front so getPatternMatcher never returns null unless the setter is given null.
	this.patternMatcher = new FilterPatternMatcher();
    }

    /**
     * Sets the text to be written to the file.
     */
    public void setAdditionalText(String additionalText) {
        this.additionalText = additionalText;
    }

    /**
     * Returns the text to be written to the file.
     */
    public String getAdditionalText() {
        return this.additionalText;
    }

    /**
     * Sets a LineEnding enumerated type specifying the line endings to be used
     * on this install file. The default value is LineEnding.PLATFORM_DEFAULT.
     */
    public void setLineEndings(LineEnding lineEndings) {
        this.lineEndings = lineEndings;
    }

    /**
     * Returns a LineEnding enumerated type specifying the line endings to be used on
     * this install. The default value is LineEnding.PLATFORM_DEFAULT.
     */
    public LineEnding getLineEndings() {
        return this.lineEndings;
    }

    /**
     * Sets the text operation to be performed on the file.
     */
    public void setTextOperation(TextOperation textOperation) {
        this.textOperation = textOperation;
    }

    /**
     * Returns the text operation to be performed on the file.
     */
    public TextOperation getTextOperation() {
        return this.textOperation;
    }

    /**
     * Sets the installed file target of the operation.
     */
    public void setInstalledFile(FileAction file) {
        this.installedFile = file;
    }

    /**
     * Returns the installed file target of the operation.
     */
    public FileAction getInstalledFile() {
        return this.installedFile;
    }

    /**
     * Sets the existing file of the operation.
     */
    public void setExistingFile(String existingFilePath) {
        this.existingFile = existingFilePath;
    }

    /**
     * Returns the existing file of the operation.
     */
    public String getExistingFile() {
        return this.existingFile;
    }

    /**
     * Controls whether IA variables will be substituted in places where they exist.
     */
    public void setSubstituteIAVariables(boolean substitute) {
        this.substituteIAVariables = substitute;
    }

    /**
     * Returns whether IA variables will be substituted in places where they exist.
     */
    public boolean getSubstituteIAVariables() {
        return this.substituteIAVariables;
    }

    /**
     * Controls whether the file will be backed up before modifying.
     */
    public void setBackup(boolean backup) {
        this.backup = backup;
    }

    /**
     * Returns whether the file will be backed up before modifying.
     */
    public boolean getBackup() {
        return this.backup;
    }

    /**
     * Sets whether to use the action's installed file instead of files from
     * elsewhere on the file system.
     */
    public void setUseInstalledFile(boolean useInstalledFile) {
        this.useInstalledFile = useInstalledFile;
    }

    /**
     * Returns whether to use the action's installed file instead of files from
     * elsewhere on the file system.
     */
    public boolean getUseInstalledFile() {
        return this.useInstalledFile;
    }

    /**
     * Sets a Vector of KeyedData objects which contain search and replace
     * strings. Searches will be carried out in the order that the strings appear
     * in the Vector.
     */
    public void setSearchAndReplaceStrings(Vector<KeyedData> searchReplaceStrings) {
        // Stores the caller's vector itself, not a copy, so later edits to it change the search
        // order here as well.
        this.searchAndReplaceStrings = searchReplaceStrings;
    }

    /**
     * Gets a Vector of KeyedData objects which contain search and replace
     * strings. Searches will be carried out in the order that the strings appear
     * in the Vector.
     */
    public Vector<KeyedData> getSearchAndReplaceStrings() {
        return this.searchAndReplaceStrings;
    }

	/**
	 * The supplied filter pattern matcher determines which filter pattern names of the substitution map
	 * will be used to locate text files to apply substitution actions.
	 * @return the patternMatcher
	 */
	public FilterPatternMatcher getPatternMatcher() {
		return this.patternMatcher;
	}

	/**
	 * @param patternMatcher the patternMatcher to set
	 */
	protected void setPatternMatcher(FilterPatternMatcher patternMatcher) {
		this.patternMatcher = patternMatcher;
	}

}
