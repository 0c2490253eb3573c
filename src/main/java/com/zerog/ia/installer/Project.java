package com.zerog.ia.installer;

/**
 * Project model: the project settings of a project, as the designer edits and saves it.
 */
public class Project extends InstallPiece {

	private Installer mergeModuleProject;
	private Installer mergeModuleInstaller;
	private boolean requiresServiceSupport;
	private String comment = "";
	private String date = "";
	private Installer installer;
	private String name = "";
	private String projectLocation = "";
	private String vendor = "";
	private String version = "";

	public Installer getMergeModuleProject() {
		return mergeModuleProject;
	}

	public void setMergeModuleProject(Installer mergeModuleProject) {
		this.mergeModuleProject = mergeModuleProject;
	}

	public Installer getMergeModuleInstaller() {
		return mergeModuleInstaller;
	}

	public void setMergeModuleInstaller(Installer mergeModuleInstaller) {
		this.mergeModuleInstaller = mergeModuleInstaller;
	}

	public boolean getRequiresServiceSupport() {
		return requiresServiceSupport;
	}

	public void setRequiresServiceSupport(boolean requiresServiceSupport) {
		this.requiresServiceSupport = requiresServiceSupport;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public Installer getInstaller() {
		return installer;
	}

	public void setInstaller(Installer installer) {
		this.installer = installer;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProjectLocation() {
		return projectLocation;
	}

	public void setProjectLocation(String projectLocation) {
		this.projectLocation = projectLocation;
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
