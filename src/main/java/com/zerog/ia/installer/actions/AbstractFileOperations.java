/*
 * Holds the settings shared by file operation actions as bean properties: an existing file path or
 * a target file action and whether the installed file is used, a destination path or piece with an
 * optional rename, folder options, a Unix permissions override, overwrite handling and an
 * uninstall flag. The class extends Action and only stores values, with no checks tying the fields
 * together, and its static canBeDisplayed keeps it out of the Add Action dialog.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.InstallPiece;

/**
 * Project model: the abstract file operations action of a project, as the designer edits and saves it.
 */
public class AbstractFileOperations extends Action {

	/** A shared base of several actions; the Add Action dialog offers only its subclasses. */
	public static boolean canBeDisplayed() {
		// This method is static, so each subclass that should be listed must declare its own
		// canBeDisplayed; without one, a call made through the subclass name reaches this method
		// and returns false.
		return false;
	}


	/**
	 * The public constant name of this base; nothing in the class reads it.
	 */
	public static final String ACTION_NAME = "Abstract File Operations";

	private String destination = "";
	private InstallPiece destinationAction;
	private String destinationRename = "";
	private String existingFilePath = "";
	private int folderOptions;
	private boolean overrideUnixPermissions;
	private boolean renames;
	private FileAction targetAction;
	/** How an existing target file is treated (see TargetCheckChooser): 0 as the installer says. */
	private int targetCheckKind;
	private boolean uninstallFlag;
	/**
	 * Stored as free text with no format check, and nothing here ties it to
	 * overrideUnixPermissions.
	 */
	private String unixPermissions = "";
	private boolean useInstalledFile;
	/**
	 * The only string field without a default, so it reads null until setFileOverwriteBehavior is
	 * called, and code that uses its value must allow for that.
	 */
	private String fileOverwriteBehavior;

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public InstallPiece getDestinationAction() {
		return destinationAction;
	}

	public void setDestinationAction(InstallPiece destinationAction) {
		this.destinationAction = destinationAction;
	}

	public String getDestinationRename() {
		return destinationRename;
	}

	public void setDestinationRename(String destinationRename) {
		this.destinationRename = destinationRename;
	}

	public String getExistingFilePath() {
		return existingFilePath;
	}

	public void setExistingFilePath(String existingFilePath) {
		this.existingFilePath = existingFilePath;
	}

	public int getFolderOptions() {
		return folderOptions;
	}

	public void setFolderOptions(int folderOptions) {
		this.folderOptions = folderOptions;
	}

	public boolean getOverrideUnixPermissions() {
		return overrideUnixPermissions;
	}

	public void setOverrideUnixPermissions(boolean overrideUnixPermissions) {
		this.overrideUnixPermissions = overrideUnixPermissions;
	}

	public boolean getRenames() {
		return renames;
	}

	public void setRenames(boolean renames) {
		this.renames = renames;
	}

	public FileAction getTargetAction() {
		return targetAction;
	}

	public void setTargetAction(FileAction targetAction) {
		this.targetAction = targetAction;
	}

	public int getTargetCheckKind() {
		return targetCheckKind;
	}

	public void setTargetCheckKind(int targetCheckKind) {
		this.targetCheckKind = targetCheckKind;
	}

	public boolean getUninstallFlag() {
		return uninstallFlag;
	}

	public void setUninstallFlag(boolean uninstallFlag) {
		this.uninstallFlag = uninstallFlag;
	}

	public String getUnixPermissions() {
		return unixPermissions;
	}

	public void setUnixPermissions(String unixPermissions) {
		this.unixPermissions = unixPermissions;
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

}
