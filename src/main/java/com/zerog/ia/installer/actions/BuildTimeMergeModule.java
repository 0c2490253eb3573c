package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the build time merge module action of a project, as the designer edits and saves it.
 */
public class BuildTimeMergeModule extends Action {

	public static final String DISPLAY_NAME = "Build Time Merge Module";

	/**
	 * Directory and file name are kept apart and both start empty; nothing in this class joins or
	 * checks them.
	 */
	private String mergeModuleDirectory = "";
	private String mergeModuleFileName = "";

	public String getMergeModuleDirectory() {
		return mergeModuleDirectory;
	}

	public void setMergeModuleDirectory(String mergeModuleDirectory) {
		this.mergeModuleDirectory = mergeModuleDirectory;
	}

	public String getMergeModuleFileName() {
		return mergeModuleFileName;
	}

	public void setMergeModuleFileName(String mergeModuleFileName) {
		this.mergeModuleFileName = mergeModuleFileName;
	}

}
