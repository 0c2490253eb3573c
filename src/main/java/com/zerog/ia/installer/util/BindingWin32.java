/*
 * Holds three icon references (large, small and Mac OS X), each stored as a path and a name and
 * read or set through plain bean accessors. Every field starts as the empty string, so a getter
 * returns null only after a setter or the constructor was given null.
 */
package com.zerog.ia.installer.util;

/**
 * Project model: the binding win32 settings of a project, as the designer edits and saves it.
 */
public class BindingWin32 {

	private String largeIconName = "";
	private String largeIconPath = "";
	private String macOSXIconName = "";
	private String macOSXIconPath = "";
	private String smallIconName = "";
	private String smallIconPath = "";

	public String getLargeIconName() {
		return largeIconName;
	}

	public void setLargeIconName(String largeIconName) {
		this.largeIconName = largeIconName;
	}

	public String getLargeIconPath() {
		return largeIconPath;
	}

	public void setLargeIconPath(String largeIconPath) {
		this.largeIconPath = largeIconPath;
	}

	public String getMacOSXIconName() {
		return macOSXIconName;
	}

	public void setMacOSXIconName(String macOSXIconName) {
		this.macOSXIconName = macOSXIconName;
	}

	public String getMacOSXIconPath() {
		return macOSXIconPath;
	}

	public void setMacOSXIconPath(String macOSXIconPath) {
		this.macOSXIconPath = macOSXIconPath;
	}

	public String getSmallIconName() {
		return smallIconName;
	}

	public void setSmallIconName(String smallIconName) {
		this.smallIconName = smallIconName;
	}

	public String getSmallIconPath() {
		return smallIconPath;
	}

	public void setSmallIconPath(String smallIconPath) {
		this.smallIconPath = smallIconPath;
	}


	/**
	 * Leaves all six icon settings empty.
	 */
	public BindingWin32() {
	}

	/** A binding with the large, small and Mac OS X icons' paths and names. */
	public BindingWin32(String largeIconPath, String largeIconName, String smallIconPath, String smallIconName, String macOSXIconPath, String macOSXIconName) {
		// The arguments come path first, then name, for each icon in turn: large, small, Mac OS X.
		// All six are Strings, so two arguments in swapped places still compile and are stored
		// under the wrong field.
		this.largeIconPath = largeIconPath;
		this.largeIconName = largeIconName;
		this.smallIconPath = smallIconPath;
		this.smallIconName = smallIconName;
		this.macOSXIconPath = macOSXIconPath;
		this.macOSXIconName = macOSXIconName;
	}
}
