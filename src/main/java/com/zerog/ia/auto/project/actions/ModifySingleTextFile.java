package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.KeyedData;

import java.util.Vector;

/**
 * Same defaults as ModifyMultipleTextFiles, plus a target type that starts as INSTALLED.
 */
public final class ModifySingleTextFile extends Action implements GeneralAction {

    private String additionalText;
    private LineEnding lineEndingsType;
    private TextOperation textOperation;
    private FileAction installedFile;
    private String existingFile;
    private String newFilePath;
    private boolean substituteIAVariables;
    private boolean backup;
    /**
     * Decides which of installedFile, existingFile and newFilePath is used; the other fields are
     * kept, not cleared.
     */
    private ASCIIFileType fileTargetType;
    /**
     * Replacements run in vector order, so reordering the entries can change the output.
     */
    private Vector<KeyedData> searchAndReplaceStrings;

    public ModifySingleTextFile() {
        this.lineEndingsType = LineEnding.PLATFORM_DEFAULT;
        this.textOperation = TextOperation.NONE;
        this.substituteIAVariables = true;
        this.backup = true;
        this.fileTargetType = ASCIIFileType.INSTALLED;
        this.searchAndReplaceStrings = new Vector<KeyedData>();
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
     * Sets the line endings to be used on this install. The default value is
     * LineEnding.PLATFORM_DEFAULT.
     */
    public void setLineEndingsType(LineEnding lineEndings) {
        this.lineEndingsType = lineEndings;
    }

    /**
     * Returns the line endings to be used on this install. The default value is
     * LineEnding.PLATFORM_DEFAULT.
     */
    public LineEnding getLineEndingsType() {
        return this.lineEndingsType;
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
     * Sets an object containing the path of the installed file being targeted.
     */
    public void setInstalledFile(FileAction file) {
        this.installedFile = file;
    }

    /**
     * Returns an object containing the path of the installed file being targeted.
     */
    public FileAction getInstalledFile() {
        return this.installedFile;
    }

    /**
     * Sets the path of a file on the target system being targeted.
     */
    public void setExistingFile(String existingFilePath) {
        this.existingFile = existingFilePath;
    }

    /**
     * Returns the path of a file on the target system being targeted.
     */
    public String getExistingFile() {
        return this.existingFile;
    }

    /**
     * Sets the file name and path to be created.
     */
    public void setNewFilePath(String newFilePath) {
        this.newFilePath = newFilePath;
    }

    /**
     * Returns the file name and path to be created.
     */
    public String getNewFilePath() {
        return this.newFilePath;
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
     * Sets the way this action will treat the target file.
     */
    public void setFileTargetType(ASCIIFileType type) {
        this.fileTargetType = type;
    }

    /**
     * Returns the way this action will treat the target file.
     */
    public ASCIIFileType getFileTargetType() {
        return this.fileTargetType;
    }

    /**
     * Sets a Vector of KeyedData objects which contain search and replace
     * strings. Searches will be carried out in the order that the strings appear
     * in the Vector.
     */
    public void setSearchAndReplaceStrings(Vector<KeyedData> searchReplaceStrings) {
        // Stores the caller's vector itself, not a copy; a null argument is stored as null.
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
}
