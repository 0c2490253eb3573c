/*
 * Holds the settings of a text-file edit as bean properties: the target file action, a pattern
 * matcher, a list of search-and-replace entries, and int codes for line endings and text options.
 * Getters return the stored objects themselves. Changes a caller makes to the returned matcher or
 * vector therefore change this action.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.SimplePatternMatcher;
import java.util.Vector;

/**
 * Project model: the speed ascii file manipulator action of a project, as the designer edits and saves it.
 */
public class SpeedASCIIFileManipulator extends Action {

	public static final String ACTION_NAME = "Speed ASCII File Manipulator";
	public static final String DEFAULT_TARGET_PATH = "";

	private String additionalText = "";
	private boolean backup;
	private int lineEndings;
	/** Which files in the target folder the action changes. */
	private SimplePatternMatcher patternMatcher = new SimplePatternMatcher();
	/**
	 * The vector is raw, and nothing here fixes the type of its elements. It starts empty rather
	 * than null, but setSearchAndReplaceVector accepts null, after which the getter returns null.
	 */
	private Vector searchAndReplaceVector = new Vector();
	private boolean substituteIAVariables;
	private String systemFilePath = "";
	/**
	 * targetAction starts as null and stays null until a FileAction is set.
	 */
	private FileAction targetAction;
	/**
	 * lineEndings and textOptions start at 0, and any int is stored unchecked.
	 */
	private int textOptions;
	private boolean useInstalledFile;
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

	public int getLineEndings() {
		return lineEndings;
	}

	public void setLineEndings(int lineEndings) {
		this.lineEndings = lineEndings;
	}

	public SimplePatternMatcher getPatternMatcher() {
		return patternMatcher;
	}

	/**
	 * The matcher passed in is kept by reference, not copied, and it replaces the one made at
	 * construction.
	 */
	public void setPatternMatcher(SimplePatternMatcher patternMatcher) {
		this.patternMatcher = patternMatcher;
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

	public boolean getUseInstalledFile() {
		return useInstalledFile;
	}

	public void setUseInstalledFile(boolean useInstalledFile) {
		this.useInstalledFile = useInstalledFile;
	}

	public String getInstallFilePath() {
		return installFilePath;
	}

	public void setInstallFilePath(String installFilePath) {
		this.installFilePath = installFilePath;
	}

}
