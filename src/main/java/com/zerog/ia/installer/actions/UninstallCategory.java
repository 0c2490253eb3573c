package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the uninstall category action of a project, as the designer edits and saves it.
 */
public class UninstallCategory extends Action {

	public static final String EMPTY_NAME_TEXT = "(no name)";

	/**
	 * Starts empty, not null; the setter stores null as given.
	 */
	private String categoryName = "";

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

}
