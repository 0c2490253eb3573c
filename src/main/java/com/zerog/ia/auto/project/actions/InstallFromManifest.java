package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.FileOverwriteBehavior;

import java.io.File;

/**
 * Keeps the manifest location as a name and a directory path, which setManifestFile splits and
 * getManifestFile joins.
 */
public final class InstallFromManifest extends Action implements OSHostable {

	private String sourceName;
	private String sourcePath;
	private boolean shouldUninstall = true;
	private boolean overrideUnixPermissions;
	/**
	 * Default octal-style permission string; it only takes effect when overrideUnixPermissions is
	 * true.
	 */
	private String unixPermissions = "664";
	private long totalSize;
	private FileOverwriteBehavior fileOverwriteBehavior = FileOverwriteBehavior.PROJECT_DEFAULT;

	/**
	 * Getter for property sourceName.
	 * sourceName is the name of the item to be installed.
	 * @return The name of the source file to be installed.
	 */
	protected String getSourceName() {
		return this.sourceName;
	}

	protected void setSourceName(String SourceName) {
		this.sourceName = SourceName;
	}

	/**
	 * Getter for property sourcePath.
	 * sourcePath is the name of the directory which holds source to
	 * be installed.
	 * @return The path to the manifest file.
	 */
	protected String getSourcePath() {
		return this.sourcePath;
	}

	protected void setSourcePath(String SourcePath) {
		this.sourcePath = SourcePath;
	}

	/**
	 * Getter for ShouldUninstall boolean.
	 */
	public boolean getShouldUninstall() {
		return this.shouldUninstall;
	}

	public void setShouldUninstall(boolean ShouldUninstall) {
		this.shouldUninstall = ShouldUninstall;
	}

	/**
	 * Returns whether or not unix permissions will be overridden.
	 * (Ignored if the OS type is earlier than Mac OS X)
	 * Default value is false.
	 */
	public boolean getOverrideUnixPermissions() {
		return this.overrideUnixPermissions;
	}

	/**
	 * Sets whether or not unix permissions will be overridden.
	 * (Ignored if the OS type is earlier than Mac OS X)
	 */
	public void setOverrideUnixPermissions(boolean OverrideUnixPermissions) {
		this.overrideUnixPermissions = OverrideUnixPermissions;
	}

	/**
	 * Gets the value of unixPermissions. If overrideUnixPermissions is true,
	 * this string record will be used to set the permissions of the installed
	 * file.
	 */
	protected String getUnixPermissions() {
		return this.unixPermissions;
	}

	/**
	 * Sets the value of unixPermissions.
	 */
	protected void setUnixPermissions(String UnixPermissions) {
		this.unixPermissions = UnixPermissions;
	}

	/**
	 * Returns the total size, in bytes, of the all the files to be installed.
	 */
	protected long getTotalSize() {
		return this.totalSize;
	}

	protected void setTotalSize(long TotalSize) {
		this.totalSize = TotalSize;
	}

	/**
	 * Returns disposition strategy for naming duplicate same-named files.
	 */
	public FileOverwriteBehavior getFileOverwriteBehavior() {
		return this.fileOverwriteBehavior;
	}

	/**
	 * Sets disposition strategy for naming duplicate same-named files.
	 */
	public void setFileOverwriteBehavior(FileOverwriteBehavior FileOverwriteBehavior) {
		this.fileOverwriteBehavior = FileOverwriteBehavior;
	}

	/**
	 * A directory path is stored as the path with an empty name; a file path is split into its
	 * name and its parent plus a separator.
	 */
	public void setManifestFile(String path) {
		File file= new File(path);
		if(file.isDirectory()){
			setSourceName("");
			setSourcePath(path);
		} else {
			setSourceName(file.getName());
			// A bare name has no parent, so no path is stored and the name resolves against the working
			// directory.
			setSourcePath(file.getParent() == null ? null : file.getParent() + File.separator);
		}
	}

	/**
	 * Joins path and name again and resolves the result against the working directory; for example
	 * "/a/" and "b.txt" give "/a/b.txt".
	 */
	public String getManifestFile() {
		if (getSourceName() == null) {
			return null;
		}
		File file = new File(getSourcePath(), getSourceName());
		return file.getAbsolutePath();
	}
}
