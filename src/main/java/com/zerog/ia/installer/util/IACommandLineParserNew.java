package com.zerog.ia.installer.util;

/**
 * Project model: the ia command line parser new settings of a project, as the designer edits and saves it.
 */
public class IACommandLineParserNew {

	private String properties = "";
	private boolean printErrorOnUnrecogonizedOption;

	public String getProperties() {
		return properties;
	}

	public void setProperties(String properties) {
		this.properties = properties;
	}

	public boolean getPrintErrorOnUnrecogonizedOption() {
		return printErrorOnUnrecogonizedOption;
	}

	public void setPrintErrorOnUnrecogonizedOption(boolean printErrorOnUnrecogonizedOption) {
		this.printErrorOnUnrecogonizedOption = printErrorOnUnrecogonizedOption;
	}

}
