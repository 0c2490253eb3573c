/*
 * Holds a SQL script action's settings as two mirrored groups of bean properties, one for the
 * install script and one for the uninstall script, each with a delimiter, an existing file path, a
 * resource file, a resource path and a type number. Setters store values unchecked and getters
 * return them; the groups share no state, so changing one never touches the other.
 */
package com.zerog.ia.installer.db;

import com.zerog.ia.installer.Action;

/**
 * Project model: the run sql script action settings of a project, as the designer edits and saves it.
 */
public class RunSQLScriptAction extends Action {

	/**
	 * A fixed label for this action type; it is a constant, not a stored setting.
	 */
	public static final String ACTION_TYPE = "Run SQL Script Action";

	/**
	 * An empty string is the default for every text setting here, so a new action reads no nulls.
	 */
	private String installScriptDelimiter = "";
	private String installScriptExistingFilePath = "";
	private String installScriptResourceFile = "";
	private String installScriptResourcePath = "";
	/**
	 * Starts at 0 and takes any int; the class gives the numbers no meaning and does not clear
	 * path fields when the type changes.
	 */
	private int installScriptType;
	private String uninstallScriptDelimiter = "";
	private String uninstallScriptExistingFilePath = "";
	private String uninstallScriptResourceFile = "";
	private String uninstallScriptResourcePath = "";
	/**
	 * The uninstall side's match for installScriptType, also 0 by default.
	 */
	private int uninstallScriptType;

	public String getInstallScriptDelimiter() {
		return installScriptDelimiter;
	}

	public void setInstallScriptDelimiter(String installScriptDelimiter) {
		this.installScriptDelimiter = installScriptDelimiter;
	}

	public String getInstallScriptExistingFilePath() {
		return installScriptExistingFilePath;
	}

	public void setInstallScriptExistingFilePath(String installScriptExistingFilePath) {
		this.installScriptExistingFilePath = installScriptExistingFilePath;
	}

	public String getInstallScriptResourceFile() {
		return installScriptResourceFile;
	}

	public void setInstallScriptResourceFile(String installScriptResourceFile) {
		this.installScriptResourceFile = installScriptResourceFile;
	}

	public String getInstallScriptResourcePath() {
		return installScriptResourcePath;
	}

	public void setInstallScriptResourcePath(String installScriptResourcePath) {
		this.installScriptResourcePath = installScriptResourcePath;
	}

	public int getInstallScriptType() {
		return installScriptType;
	}

	public void setInstallScriptType(int installScriptType) {
		this.installScriptType = installScriptType;
	}

	public String getUninstallScriptDelimiter() {
		return uninstallScriptDelimiter;
	}

	public void setUninstallScriptDelimiter(String uninstallScriptDelimiter) {
		this.uninstallScriptDelimiter = uninstallScriptDelimiter;
	}

	public String getUninstallScriptExistingFilePath() {
		return uninstallScriptExistingFilePath;
	}

	public void setUninstallScriptExistingFilePath(String uninstallScriptExistingFilePath) {
		this.uninstallScriptExistingFilePath = uninstallScriptExistingFilePath;
	}

	public String getUninstallScriptResourceFile() {
		return uninstallScriptResourceFile;
	}

	public void setUninstallScriptResourceFile(String uninstallScriptResourceFile) {
		this.uninstallScriptResourceFile = uninstallScriptResourceFile;
	}

	public String getUninstallScriptResourcePath() {
		return uninstallScriptResourcePath;
	}

	public void setUninstallScriptResourcePath(String uninstallScriptResourcePath) {
		this.uninstallScriptResourcePath = uninstallScriptResourcePath;
	}

	public int getUninstallScriptType() {
		return uninstallScriptType;
	}

	public void setUninstallScriptType(int uninstallScriptType) {
		this.uninstallScriptType = uninstallScriptType;
	}

}
