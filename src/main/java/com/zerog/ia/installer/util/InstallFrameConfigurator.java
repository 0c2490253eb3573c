package com.zerog.ia.installer.util;

/**
 * Project model: the install frame configurator settings of a project, as the designer edits and saves it.
 */
public class InstallFrameConfigurator {

	private int decorationType;

	public int getDecorationType() {
		return decorationType;
	}

	public void setDecorationType(int decorationType) {
		this.decorationType = decorationType;
	}

}
