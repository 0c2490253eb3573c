package com.zerog.ia.installer.util;

/**
 * Project model: the external resource bundle settings of a project, as the designer edits and saves it.
 */
public class ExternalResourceBundle {

	/**
	 * Both are empty, not null, until set. No check ties the name to the path.
	 */
	private String bundleName = "";
	private String resourcePath = "";

	public String getBundleName() {
		return bundleName;
	}

	public void setBundleName(String bundleName) {
		this.bundleName = bundleName;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

}
