/*
 * Holds one program action's settings as JavaBean properties, each field reached only through its
 * getter and setter, which store values as given with no checks, so null passes through unchanged.
 */
package com.zerog.ia.installer.iseries;

/**
 * Project model: the i5 os program settings of a project, as the designer edits and saves it.
 */
public class i5OSProgram extends OS400Action {

	public static final String ACTION_NAME = "i5 OS Program";
	/**
	 * Each name constant matches the bean property of one getter/setter pair (parmList with
	 * getParmList/setParmList, and so on); fileSize has no constant.
	 */
	public static final String PARM_LIST_PROPERTY = "parmList";
	public static final String PGM_LIB_PROPERTY = "pgmLib";
	public static final String PGM_NAME_PROPERTY = "pgmName";
	public static final String TARGET_RELEASE_PROPERTY = "targetRelease";

	private String parmList = "";
	private String pgmLib = "";
	private String pgmName = "";
	/**
	 * A new action starts with "*CURRENT" here and with empty strings, not null, above.
	 */
	private String targetRelease = "*CURRENT";
	/**
	 * Stays 0 until setFileSize is called.
	 */
	private long fileSize;

	public String getParmList() {
		return parmList;
	}

	public void setParmList(String parmList) {
		this.parmList = parmList;
	}

	public String getPgmLib() {
		return pgmLib;
	}

	public void setPgmLib(String pgmLib) {
		this.pgmLib = pgmLib;
	}

	public String getPgmName() {
		return pgmName;
	}

	public void setPgmName(String pgmName) {
		this.pgmName = pgmName;
	}

	public String getTargetRelease() {
		return targetRelease;
	}

	public void setTargetRelease(String targetRelease) {
		this.targetRelease = targetRelease;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

}
