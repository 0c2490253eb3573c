/*
 * Keeps how a file is placed on an i5 OS system: source and target CCSIDs with a text-conversion
 * flag, destination and rename settings, uninstall and installed-file flags, an overwrite
 * behaviour, folder options, the source file's name and folder, and its size. It is a plain bean
 * whose setters store values as given.
 */
package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.Action;

/**
 * Project model: the i5 os files settings of a project, as the designer edits and saves it.
 */
public class i5OSFiles extends Action {

	/** Settings that no designer panel edits as an action; the Add Action dialog does not offer it. */
	public static boolean canBeDisplayed() {
		return false;
	}

	/**
	 * The CCSIDs are kept as strings, starting at "819" for the source and "37" for the target,
	 * and textConversion starts false.
	 */
	private String sourceCcsid = "819";
	private String targetCcsid = "37";
	private boolean textConversion;
	/**
	 * The default destination is written with installer variable markers and is stored as that
	 * literal text.
	 */
	private String destination = "$OS400_INSTALL_DIR$$/$";
	/**
	 * Unlike the defaulted strings, existingFilePath, destinationRename, sourceFileName and
	 * sourceFileDir start null.
	 */
	private String existingFilePath;
	private String destinationRename;
	private boolean renames;
	/**
	 * Both uninstall and useInstalledFile start true, while renames starts false.
	 */
	private boolean uninstall = true;
	private boolean useInstalledFile = true;
	/**
	 * The overwrite behaviour is a string that defaults to PROJECT_DEFAULT.
	 */
	private String fileOverwriteBehavior = "PROJECT_DEFAULT";
	/**
	 * Folder options are an int that starts at 90.
	 */
	private int folderOptions = 90;
	private String sourceFileName;
	private String sourceFileDir;
	/**
	 * The size is a long and stays 0 until set.
	 */
	private long fileSize;

	public String getSourceCcsid() {
		return sourceCcsid;
	}

	public void setSourceCcsid(String sourceCcsid) {
		this.sourceCcsid = sourceCcsid;
	}

	public String getTargetCcsid() {
		return targetCcsid;
	}

	public void setTargetCcsid(String targetCcsid) {
		this.targetCcsid = targetCcsid;
	}

	public boolean getTextConversion() {
		return textConversion;
	}

	public void setTextConversion(boolean textConversion) {
		this.textConversion = textConversion;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getExistingFilePath() {
		return existingFilePath;
	}

	public void setExistingFilePath(String existingFilePath) {
		this.existingFilePath = existingFilePath;
	}

	public String getDestinationRename() {
		return destinationRename;
	}

	public void setDestinationRename(String destinationRename) {
		this.destinationRename = destinationRename;
	}

	public boolean getRenames() {
		return renames;
	}

	public void setRenames(boolean renames) {
		this.renames = renames;
	}

	public boolean getUninstall() {
		return uninstall;
	}

	public void setUninstall(boolean uninstall) {
		this.uninstall = uninstall;
	}

	public boolean getUseInstalledFile() {
		return useInstalledFile;
	}

	public void setUseInstalledFile(boolean useInstalledFile) {
		this.useInstalledFile = useInstalledFile;
	}

	public String getFileOverwriteBehavior() {
		return fileOverwriteBehavior;
	}

	public void setFileOverwriteBehavior(String fileOverwriteBehavior) {
		this.fileOverwriteBehavior = fileOverwriteBehavior;
	}

	public int getFolderOptions() {
		return folderOptions;
	}

	public void setFolderOptions(int folderOptions) {
		this.folderOptions = folderOptions;
	}

	public String getSourceFileName() {
		return sourceFileName;
	}

	public void setSourceFileName(String sourceFileName) {
		this.sourceFileName = sourceFileName;
	}

	public String getSourceFileDir() {
		return sourceFileDir;
	}

	public void setSourceFileDir(String sourceFileDir) {
		this.sourceFileDir = sourceFileDir;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

}
