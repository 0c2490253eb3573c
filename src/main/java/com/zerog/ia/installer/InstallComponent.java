/*
 * Models one component of the install tree: a named, versioned unit whose install children are the
 * things it installs. A new component gets a random UUID as its unique id, starts marked as having
 * something to install, and owns a ComponentDependency. getDependency binds that dependency to
 * whatever project the component currently resolves to through its parents. The remaining members
 * are plain properties.
 */
package com.zerog.ia.installer;

/**
 * A component: the smallest unit installed and uninstalled as a whole; its install children are the files and actions it installs.
 */
public class InstallComponent extends InstallPiece {

	private String componentName = "";
	private String shortName = "";
	private String comment = "";
	private String uniqueId = "";
	private int versionMajor;
	private int versionMinor;
	private int versionRevision;
	private int versionSubRevision;
	private boolean checksDependency;
	private boolean hasSomethingToInstall;
	private FileAction keyFile;

	private ComponentDependency dependency;

	public InstallComponent() {
		componentName = "New Component";
		// True by default, which keeps a new component in
		// Installer.getActuallyInstallableComponents until it is cleared.
		hasSomethingToInstall = true;
		// Each construction draws a fresh random UUID, so new components get distinct ids unless
		// setUniqueId replaces them.
		uniqueId = java.util.UUID.randomUUID().toString();
		dependency = new ComponentDependency();
	}

	public String getVisualNameSelf() {
		return componentName;
	}

	/** The checks the installer makes for an installed copy of this component. */
	public ComponentDependency getDependency() {
		// Rebound on each call because getInstaller walks the parent chain: the dependency follows
		// the component if it moves, and it gets null while the component is attached nowhere.
		dependency.setInstaller(getInstaller());
		return dependency;
	}

	public void setDependency(ComponentDependency dependency) {
		this.dependency = dependency;
	}

	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public int getVersionMajor() {
		return versionMajor;
	}

	public void setVersionMajor(int versionMajor) {
		this.versionMajor = versionMajor;
	}

	public int getVersionMinor() {
		return versionMinor;
	}

	public void setVersionMinor(int versionMinor) {
		this.versionMinor = versionMinor;
	}

	public int getVersionRevision() {
		return versionRevision;
	}

	public void setVersionRevision(int versionRevision) {
		this.versionRevision = versionRevision;
	}

	public int getVersionSubRevision() {
		return versionSubRevision;
	}

	public void setVersionSubRevision(int versionSubRevision) {
		this.versionSubRevision = versionSubRevision;
	}

	public boolean getChecksDependency() {
		return checksDependency;
	}

	public void setChecksDependency(boolean checksDependency) {
		this.checksDependency = checksDependency;
	}

	public boolean getHasSomethingToInstall() {
		return hasSomethingToInstall;
	}

	public void setHasSomethingToInstall(boolean hasSomethingToInstall) {
		this.hasSomethingToInstall = hasSomethingToInstall;
	}

	public FileAction getKeyFile() {
		return keyFile;
	}

	public void setKeyFile(FileAction keyFile) {
		this.keyFile = keyFile;
	}

}
