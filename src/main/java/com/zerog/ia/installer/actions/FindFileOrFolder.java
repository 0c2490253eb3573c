/*
 * Holds the settings of a find-file-or-folder panel action. These cover what to search for
 * (pattern, match mode, find type, recursion and remote disks) and where to search (four
 * MagicFolder slots and a path tail). They also set what to do on zero or several results and
 * which variable gets the answer. Each field is a bean property read and written directly, with no
 * checks between fields.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.magicfolders.MagicFolder;

/**
 * Project model: the find file or folder action of a project, as the designer edits and saves it.
 */
public class FindFileOrFolder extends InstallPanelAction {

	public static final String ACTION_TYPE = "Find File Or Folder";
	/**
	 * filenamePattern starts as an empty string, and this class never copies this constant into
	 * it.
	 */
	public static final String DEFAULT_FILENAME_PATTERN = "*";

	/**
	 * Every boolean starts false, so by default remote disks are off, user override is off,
	 * matching is not by regular expression and the search does not recurse.
	 */
	private boolean allowRemoteDisk;
	private boolean allowsUserOverride;
	private String askPrompt = "";
	private String filenamePattern = "";
	/**
	 * findType, onMultiResult and onZeroResult start at 0, and their setters store any int without
	 * a range check.
	 */
	private int findType;
	private boolean isMatchTypeRegExpression;
	/**
	 * The four MagicFolder fields are null until set, and their getters return the stored objects
	 * themselves.
	 */
	private MagicFolder magicFolder;
	private int onMultiResult;
	private int onZeroResult;
	private String pathTail = "";
	private MagicFolder primarySpecialFolder;
	/** What the action puts in its variable: 0 the path of what it found, 1 its parent folder. */
	private int returnType;
	private MagicFolder secondarySpecialFolder;
	private MagicFolder tertiarySpecialFolder;
	private boolean useRecursion;
	/**
	 * variableName starts empty, like askPrompt and pathTail, so none of them is null on a new
	 * object.
	 */
	private String variableName = "";

	public boolean getAllowRemoteDisk() {
		return allowRemoteDisk;
	}

	public void setAllowRemoteDisk(boolean allowRemoteDisk) {
		this.allowRemoteDisk = allowRemoteDisk;
	}

	public boolean getAllowsUserOverride() {
		return allowsUserOverride;
	}

	public void setAllowsUserOverride(boolean allowsUserOverride) {
		this.allowsUserOverride = allowsUserOverride;
	}

	public String getAskPrompt() {
		return askPrompt;
	}

	public void setAskPrompt(String askPrompt) {
		this.askPrompt = askPrompt;
	}

	public String getFilenamePattern() {
		return filenamePattern;
	}

	public void setFilenamePattern(String filenamePattern) {
		this.filenamePattern = filenamePattern;
	}

	public int getFindType() {
		return findType;
	}

	public void setFindType(int findType) {
		this.findType = findType;
	}

	public boolean getIsMatchTypeRegExpression() {
		return isMatchTypeRegExpression;
	}

	public void setIsMatchTypeRegExpression(boolean isMatchTypeRegExpression) {
		this.isMatchTypeRegExpression = isMatchTypeRegExpression;
	}

	public MagicFolder getMagicFolder() {
		return magicFolder;
	}

	public void setMagicFolder(MagicFolder magicFolder) {
		this.magicFolder = magicFolder;
	}

	public int getOnMultiResult() {
		return onMultiResult;
	}

	public void setOnMultiResult(int onMultiResult) {
		this.onMultiResult = onMultiResult;
	}

	public int getOnZeroResult() {
		return onZeroResult;
	}

	public void setOnZeroResult(int onZeroResult) {
		this.onZeroResult = onZeroResult;
	}

	public String getPathTail() {
		return pathTail;
	}

	public void setPathTail(String pathTail) {
		this.pathTail = pathTail;
	}

	public MagicFolder getPrimarySpecialFolder() {
		return primarySpecialFolder;
	}

	public void setPrimarySpecialFolder(MagicFolder primarySpecialFolder) {
		this.primarySpecialFolder = primarySpecialFolder;
	}

	public int getReturnType() {
		return returnType;
	}

	/**
	 * Stores any int as given, so values other than the two listed above are kept unchanged.
	 */
	public void setReturnType(int returnType) {
		this.returnType = returnType;
	}

	public MagicFolder getSecondarySpecialFolder() {
		return secondarySpecialFolder;
	}

	public void setSecondarySpecialFolder(MagicFolder secondarySpecialFolder) {
		this.secondarySpecialFolder = secondarySpecialFolder;
	}

	public MagicFolder getTertiarySpecialFolder() {
		return tertiarySpecialFolder;
	}

	public void setTertiarySpecialFolder(MagicFolder tertiarySpecialFolder) {
		this.tertiarySpecialFolder = tertiarySpecialFolder;
	}

	public boolean getUseRecursion() {
		return useRecursion;
	}

	public void setUseRecursion(boolean useRecursion) {
		this.useRecursion = useRecursion;
	}

	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

}
