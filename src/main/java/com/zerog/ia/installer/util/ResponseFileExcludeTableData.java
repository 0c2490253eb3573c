package com.zerog.ia.installer.util;

/**
 * Project model: the response file exclude table data settings of a project, as the designer edits and saves it.
 */
public class ResponseFileExcludeTableData {

	public static final String DEFAULT = "default";
	public static final String EXCLUDE = "exclude";
	public static final String INCLUDE = "include";

	private String key = "";

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

}
