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


	/** The folder of the merge-module archive (resourceName). */
	private String resourcePath = "";

	public String getResourcePath() {
		return resourcePath;
	}

	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	/*
	 * The phases of the merge module the project takes in. Its pre-install and post-install phases
	 * are the module's project (whose pre-install or post-install actions run in the project's); its
	 * install phase is a merge-module action that runs the module archive.
	 */

	public void importPreInstall() {
		preInstall = loadModule();
	}

	public void removePreInstall() {
		preInstall = null;
	}

	public void importPostInstall() {
		postInstall = loadModule();
	}

	public void removePostInstall() {
		postInstall = null;
	}

	public void importInstall() {
		com.zerog.ia.installer.actions.Subinstaller module = new com.zerog.ia.installer.actions.Subinstaller();
		module.setDynamic(true);
		module.setResourcePath(resourcePath);
		module.setResourceName(resourceName);
		module.loadModuleInfo();
		install = module;
	}

	public void removeInstall() {
		install = null;
	}

	// the same under the names the product screen uses when the module archive changes
	public void clearPreInstall() { removePreInstall(); }
	public void clearPostInstall() { removePostInstall(); }
	public void clearInstall() { removeInstall(); }
	public void restorePreInstall() { importPreInstall(); }
	public void restorePostInstall() { importPostInstall(); }
	public void restoreInstall() { importInstall(); }

	/**
	 * The module's project: the project file (.iap_xml) in the module archive, or else the project
	 * file mergeModuleProject names; null when there is none that can be read.
	 */
	private Installer loadModule() {
		java.io.File archive = new java.io.File(com.zerog.ia.installer.util.ZGPathManager.getInstance().getSubstitutedFilePath(resourcePath), resourceName);
		try {
			if (archive.isFile()) {
				java.util.zip.ZipFile zip = new java.util.zip.ZipFile(archive);
				try {
					for (java.util.Enumeration entries = zip.entries(); entries.hasMoreElements();) {
						java.util.zip.ZipEntry entry = (java.util.zip.ZipEntry) entries.nextElement();
						if (entry.getName().toLowerCase().endsWith(".iap_xml")) {
							java.io.File project = java.io.File.createTempFile("module", ".iap_xml");
							project.deleteOnExit();
							java.nio.file.Files.copy(zip.getInputStream(entry), project.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
							return com.zerog.ia.installer.file.InstallerProjectFile.open(project);
						}
					}
				} finally {
					zip.close();
				}
			}
			if (mergeModuleProject != null && new java.io.File(mergeModuleProject).isFile()) {
				return com.zerog.ia.installer.file.InstallerProjectFile.open(new java.io.File(mergeModuleProject));
			}
		} catch (java.io.IOException e) {
			// not readable: no module project
		} catch (Exception e) {
			// not a project: none
		}
		return null;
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
