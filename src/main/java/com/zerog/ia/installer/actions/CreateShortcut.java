/*
 * Holds a shortcut action's settings as bean properties: a FileAction target, an existing file
 * path, the useInstalledFile flag, arguments, working directory and icon data. The fields are
 * independent with plain accessors, and this class never reads the flag to choose between the two
 * target fields. Strings start empty; object fields start null.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.util.BindingWin32;
import java.awt.Image;

/**
 * Project model: the create shortcut action of a project, as the designer edits and saves it.
 */
public class CreateShortcut extends FileAction {

	/**
	 * Static, so it is looked up on the class; CreateDIMFileShortcut inherits it unchanged.
	 */
	public static boolean canBeDisplayed() {
		return true;
	}

	public static final String ACTION_NAME = "Create Shortcut";

	private String args = "";
	private String existingFilePath = "";
	/**
	 * The two Image fields and shortcutIcon start null, unlike the string fields, which start
	 * empty.
	 */
	private Image largeIconImage;
	private BindingWin32 shortcutIcon;
	private Image smallIconImage;
	/**
	 * Holds a reference to another action of the project, so that action is shared rather than
	 * copied.
	 */
	private FileAction targetAction;
	private boolean useInstalledFile;
	private String workingDir = "";

	public String getArgs() {
		return args;
	}

	public void setArgs(String args) {
		this.args = args;
	}

	public String getExistingFilePath() {
		return existingFilePath;
	}

	public void setExistingFilePath(String existingFilePath) {
		this.existingFilePath = existingFilePath;
	}

	public Image getLargeIconImage() {
		return largeIconImage;
	}

	public void setLargeIconImage(Image largeIconImage) {
		this.largeIconImage = largeIconImage;
	}

	public BindingWin32 getShortcutIcon() {
		return shortcutIcon;
	}

	public void setShortcutIcon(BindingWin32 shortcutIcon) {
		this.shortcutIcon = shortcutIcon;
	}

	public Image getSmallIconImage() {
		return smallIconImage;
	}

	public void setSmallIconImage(Image smallIconImage) {
		this.smallIconImage = smallIconImage;
	}

	public FileAction getTargetAction() {
		return targetAction;
	}

	public void setTargetAction(FileAction targetAction) {
		this.targetAction = targetAction;
	}

	public boolean getUseInstalledFile() {
		return useInstalledFile;
	}

	public void setUseInstalledFile(boolean useInstalledFile) {
		this.useInstalledFile = useInstalledFile;
	}

	public String getWorkingDir() {
		return workingDir;
	}

	public void setWorkingDir(String workingDir) {
		this.workingDir = workingDir;
	}

}
