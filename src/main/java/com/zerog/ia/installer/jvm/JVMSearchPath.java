package com.zerog.ia.installer.jvm;

/**
 * Project model: the jvm search path settings of a project, as the designer edits and saves it.
 */
public class JVMSearchPath {

	private String location = "";
	/**
	 * A new search path uses "TOP_LEVEL_DIR" whichever constructor makes it.
	 */
	private String searchType = "TOP_LEVEL_DIR";

	/**
	 * The public no-argument constructor keeps this a JavaBean, so it can be made before its
	 * properties are set.
	 */
	public JVMSearchPath() {
	}

	public JVMSearchPath(String location) {
		this.location = location;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

}
