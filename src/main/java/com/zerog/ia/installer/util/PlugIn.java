package com.zerog.ia.installer.util;

/**
 * Project model: the plug in settings of a project, as the designer edits and saves it.
 */
public class PlugIn {

	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
