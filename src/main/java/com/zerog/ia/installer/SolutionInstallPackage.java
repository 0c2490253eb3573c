package com.zerog.ia.installer;

/**
 * Project model: a solution install package of a project, the project file (an .sa_xml file) of
 * the solution it installs, as the designer edits and saves it.
 */
public class SolutionInstallPackage {

	/**
	 * Empty until set; the path is stored as given, not checked or resolved here.
	 */
	private String projectPath = "";

	public String getProjectPath() {
		return projectPath;
	}

	public void setProjectPath(String projectPath) {
		this.projectPath = projectPath;
	}
}
