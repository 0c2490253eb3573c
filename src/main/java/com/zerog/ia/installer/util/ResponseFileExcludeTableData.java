package com.zerog.ia.installer.util;

/**
 * Project model: the response file exclude table data settings of a project, as the designer edits and saves it.
 */
public class ResponseFileExcludeTableData {

	public static final String DEFAULT = "default";
	public static final String EXCLUDE = "exclude";
	public static final String INCLUDE = "include";

	private String key = "";
	/** The choice for the variable: DEFAULT, EXCLUDE or INCLUDE (the table's one value column). */
	private String value = DEFAULT;

	/**
	 * The column number is ignored: every column reads the one value, and setValue writes it
	 * whatever the column.
	 */
	public String getValue(int column) {
		return value;
	}

	public void setValue(int column, String value) {
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

}
