package com.zerog.ia.installer;

import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.installer.util.SubinstallerPackageCustomizee;

/**
 * Project model: the dynamic merge module settings of a project, as the designer edits and saves it.
 */
public class DynamicMergeModule extends Action {

	private SubinstallerPackageCustomizee install;
	private Installer installer;
	private BuildSettings mergeModuleInstaller;
	private String mergeModuleProject = "";
	private Installer postInstall;
	private Installer preInstall;
	private boolean inInvalidState;
	private String name = "";
	private String projectLocation = "";
	private String resourceName = "";

	public SubinstallerPackageCustomizee getInstall() {
		return install;
	}

	public void setInstall(SubinstallerPackageCustomizee install) {
		this.install = install;
	}

	public Installer getInstaller() {
		return installer;
	}

	public void setInstaller(Installer installer) {
		this.installer = installer;
	}

	public BuildSettings getMergeModuleInstaller() {
		return mergeModuleInstaller;
	}

	public void setMergeModuleInstaller(BuildSettings mergeModuleInstaller) {
		this.mergeModuleInstaller = mergeModuleInstaller;
	}

	public String getMergeModuleProject() {
		return mergeModuleProject;
	}

	public void setMergeModuleProject(String mergeModuleProject) {
		this.mergeModuleProject = mergeModuleProject;
	}

	public Installer getPostInstall() {
		return postInstall;
	}

	public void setPostInstall(Installer postInstall) {
		this.postInstall = postInstall;
	}

	public Installer getPreInstall() {
		return preInstall;
	}

	public void setPreInstall(Installer preInstall) {
		this.preInstall = preInstall;
	}

	public boolean isInInvalidState() {
		return inInvalidState;
	}

	public void setInInvalidState(boolean inInvalidState) {
		this.inInvalidState = inInvalidState;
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

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}


	public static void refreshAll(Installer project) {
		refresh(project);
	}

	/** Checks the project's merge modules again: one whose merge-module project is gone is marked invalid. */
	public static void refresh(Installer project) {
		for (java.util.Enumeration e = project.getChildrenOfType(DynamicMergeModule.class); e.hasMoreElements();) {
			DynamicMergeModule module = (DynamicMergeModule) e.nextElement();
			module.setInInvalidState(!new java.io.File(module.getMergeModuleProject()).isFile());
		}
	}
}
