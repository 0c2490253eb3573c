package com.zerog.ia.installer;

/**
 * Project model: a merge module imported into the project (listed on the Organization task's
 * Modules tab): where its project file is, what it says of itself, and the user's comment.
 */
public class Project extends DesignerListNode {

	/** The module's project, read from projectLocation when first asked for (not saved). */
	private Installer mergeModuleProject;
	private boolean requiresServiceSupport;
	/**
	 * Strings start empty, not null.
	 */
	private String comment = "";
	private String date = "";
	private String name = "";
	private String projectLocation = "";
	private String vendor = "";
	private String version = "";

	/** The merge module's project, read from its project file; null when that can not be read. */
	public Installer getMergeModuleProject() {
		// null means not read yet, so a failed read is retried on the next call.
		if (mergeModuleProject == null) {
			mergeModuleProject = readModuleProject();
		}
		return mergeModuleProject;
	}

	/** The module's project as an installer (its build settings): the same project. */
	public Installer getMergeModuleInstaller() {
		return getMergeModuleProject();
	}

	/** Reads the module at projectLocation (its access-path variables resolved), or null. */
	protected Installer readModuleProject() {
		// projectLocation may hold access-path variables; they are resolved on each read.
		return readModule(new java.io.File(com.zerog.ia.installer.util.ZGPathManager.getInstance().getSubstitutedFilePath(projectLocation)));
	}

	/**
	 * The project of a merge module: a project file, or the project file (.iap_xml) a module archive
	 * holds; null when there is none that can be read.
	 */
	public static Installer readModule(java.io.File file) {
		if (!file.isFile()) {
			return null;
		}
		try {
			// Any name not ending in ".zip", in any case, is opened as a project file.
			if (!file.getName().toLowerCase().endsWith(".zip")) {
				return com.zerog.ia.installer.file.InstallerProjectFile.open(file);
			}
			java.util.zip.ZipFile zip = new java.util.zip.ZipFile(file);
			try {
				for (java.util.Enumeration entries = zip.entries(); entries.hasMoreElements();) {
					java.util.zip.ZipEntry entry = (java.util.zip.ZipEntry) entries.nextElement();
					// The first .iap_xml entry in any case wins; an archive without one gives
					// null.
					if (entry.getName().toLowerCase().endsWith(".iap_xml")) {
						java.io.File project = java.io.File.createTempFile("module", ".iap_xml");
						project.deleteOnExit();
						// REPLACE_EXISTING because createTempFile has already made the empty file.
						java.nio.file.Files.copy(zip.getInputStream(entry), project.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
						return com.zerog.ia.installer.file.InstallerProjectFile.open(project);
					}
				}
			} finally {
				zip.close();
			}
		} catch (Exception e) {
			// not readable, or not a project
		}
		return null;
	}

	public String getVisualNameSelf() {
		// An empty or null name shows the node's default name.
		return name == null || name.length() == 0 ? super.getVisualNameSelf() : name;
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
		// Dropping the cached project makes the next get read the new location.
		mergeModuleProject = null;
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
