package com.zerog.ia.installer.jvm;

/**
 * Project model: the jvm search path settings of a project, as the designer edits and saves it.
 */
public class JVMSearchPath {

	private String location = "";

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

}
