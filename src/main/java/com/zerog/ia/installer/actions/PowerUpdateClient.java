/*
 * Holds one update-client action's files for three platforms, Mac, Unix and Windows, each with an
 * archive path, a source name, a source path and a long archive size. The platforms share no
 * field, so setting one leaves the others unchanged. Each setter stores its argument as given.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;

/**
 * Project model: the power update client action of a project, as the designer edits and saves it.
 */
public class PowerUpdateClient extends FileAction {

	/**
	 * Returns true on every call. Being static, it is chosen by the class named at the call site,
	 * not by an instance's runtime type.
	 */
	public static boolean canBeDisplayed() {
		return true;
	}

	public static final String ACTION_NAME = "Power Update Client";

	/**
	 * The three strings of each platform all start empty and are set one by one; no setter fills
	 * one from another.
	 */
	private String macArchivePath = "";
	private String macSourceName = "";
	private String macSourcePath = "";
	private String unixArchivePath = "";
	private String unixSourceName = "";
	private String unixSourcePath = "";
	private String windowsArchivePath = "";
	private String windowsSourceName = "";
	private String windowsSourcePath = "";
	/**
	 * sizeOfMacArchive starts at 0 while the Windows and Unix sizes start at -1, so before any
	 * setter runs getSizeOfMacArchive returns 0 and the other two size getters return -1.
	 */
	private long sizeOfMacArchive;
	private long sizeOfWindowsArchive = -1L;
	private long sizeOfUnixArchive = -1L;

	public String getMacArchivePath() {
		return macArchivePath;
	}

	public void setMacArchivePath(String macArchivePath) {
		this.macArchivePath = macArchivePath;
	}

	public String getMacSourceName() {
		return macSourceName;
	}

	public void setMacSourceName(String macSourceName) {
		this.macSourceName = macSourceName;
	}

	public String getMacSourcePath() {
		return macSourcePath;
	}

	public void setMacSourcePath(String macSourcePath) {
		this.macSourcePath = macSourcePath;
	}

	public String getUnixArchivePath() {
		return unixArchivePath;
	}

	public void setUnixArchivePath(String unixArchivePath) {
		this.unixArchivePath = unixArchivePath;
	}

	public String getUnixSourceName() {
		return unixSourceName;
	}

	public void setUnixSourceName(String unixSourceName) {
		this.unixSourceName = unixSourceName;
	}

	public String getUnixSourcePath() {
		return unixSourcePath;
	}

	public void setUnixSourcePath(String unixSourcePath) {
		this.unixSourcePath = unixSourcePath;
	}

	public String getWindowsArchivePath() {
		return windowsArchivePath;
	}

	public void setWindowsArchivePath(String windowsArchivePath) {
		this.windowsArchivePath = windowsArchivePath;
	}

	public String getWindowsSourceName() {
		return windowsSourceName;
	}

	public void setWindowsSourceName(String windowsSourceName) {
		this.windowsSourceName = windowsSourceName;
	}

	public String getWindowsSourcePath() {
		return windowsSourcePath;
	}

	public void setWindowsSourcePath(String windowsSourcePath) {
		this.windowsSourcePath = windowsSourcePath;
	}

	public long getSizeOfMacArchive() {
		return sizeOfMacArchive;
	}

	/**
	 * Size setters take any long, negative values included, and store it without a check.
	 */
	public void setSizeOfMacArchive(long sizeOfMacArchive) {
		this.sizeOfMacArchive = sizeOfMacArchive;
	}

	public long getSizeOfWindowsArchive() {
		return sizeOfWindowsArchive;
	}

	public void setSizeOfWindowsArchive(long sizeOfWindowsArchive) {
		this.sizeOfWindowsArchive = sizeOfWindowsArchive;
	}

	public long getSizeOfUnixArchive() {
		return sizeOfUnixArchive;
	}

	public void setSizeOfUnixArchive(long sizeOfUnixArchive) {
		this.sizeOfUnixArchive = sizeOfUnixArchive;
	}

}
