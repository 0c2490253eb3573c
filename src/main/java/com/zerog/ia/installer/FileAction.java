package com.zerog.ia.installer;

import com.zerog.ia.installer.actions.InstallDirectory;
import com.zerog.ia.installer.actions.InstallFile;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import java.io.File;

/**
 * An action that puts a file (or folder) on the end user's machine: where it comes from (source), where it goes (a magic folder, a name and a path below it), its permissions and whether the uninstaller removes it.
 */
public class FileAction extends Action {

	/** Only a base for the actions that install or change a file; the Add Action dialog offers those, not this. */
	public static boolean canBeDisplayed() {
		return false;
	}

	private String destinationName = "";
	private String destinationPath = "";
	private String sourceName = "";
	private String sourcePath = "";
	private String unixPermissions = "";
	private boolean overrideUnixPermissions;
	private boolean shouldUninstall;
	private int targetCheckKind;
	private boolean removeRecursively;
	private String fileOverwriteBehavior = "";

	private MagicFolder destinationFolder;

	public FileAction() {
		// Uninstall is the only flag on by default.
		shouldUninstall = true;
	}

	public MagicFolder getDestinationFolder() {
		// An unset folder is inherited from the nearest GhostDirectory above, or else is the fixed
		// folder 155. It is looked up on each call and never stored, so moving the action changes
		// it.
		if (destinationFolder == null) {
			InstallPiece parent = getVisualParent();
			while (parent != null && !(parent instanceof GhostDirectory)) {
				parent = parent.getVisualParent();
			}
			return parent != null ? ((GhostDirectory) parent).getDestinationFolder() : MagicFolder.get(155);
		}
		return destinationFolder;
	}

	public void setDestinationFolder(MagicFolder destinationFolder) {
		this.destinationFolder = destinationFolder;
	}

	/** Tells the actions that point at this one that it changed, and marks the project changed. */
	public void contentsHaveChanged() {
		notifyAllTargetListeners();
		setDirtyFlags();
	}

	/** The installed place of this file as the installer names it: $FOLDER$/path/name. */
	public String getClasspath() {
		// A null folder leaves the start empty. With folder F, path "lib" and name "a.jar" this
		// gives "F$/$lib$/$a.jar"; an empty path gives "F$/$a.jar".
		StringBuffer path = new StringBuffer(getDestinationFolder() == null ? "" : getDestinationFolder().getShortVisualName());
		if (destinationPath != null && destinationPath.length() > 0) {
			path.append("$/$").append(destinationPath);
		}
		if (destinationName != null && destinationName.length() > 0) {
			path.append("$/$").append(destinationName);
		}
		return path.toString();
	}

	public String getClasspath(boolean forUnix) {
		String path = getClasspath();
		// Only backslashes change; the "$/$" separators are kept.
		return forUnix ? path.replace('\\', '/') : path;
	}

	public boolean canBeInClasspath() {
		return true;
	}

	public boolean isInClasspath() {
		Installer installer = getInstaller();
		// Without an installer the action is never in the classpath.
		return installer != null && installer.getClasspath().contains(this);
	}

	public void addToClasspath() {
		Installer installer = getInstaller();
		// The contains check keeps at most one entry per action.
		if (installer != null && !installer.getClasspath().contains(this)) {
			installer.getClasspath().addElement(this);
		}
	}

	public void removeFromClasspath() {
		Installer installer = getInstaller();
		if (installer != null) {
			// No change when the action is absent.
			installer.getClasspath().removeElement(this);
		}
	}

	/**
	 * Adds the file as an install-file action below the given visual parent; its folder is kept
	 * through a path variable where one stands for it.
	 */
	public static InstallPiece addFile(InstallPiece parent, File file) {
		// Appends after the parent's last visual child.
		return addFileAt(parent, file, parent.getNumberVisualChildren());
	}

	public static InstallPiece addFileAt(InstallPiece parent, File file, int index) {
		FileAction action = new com.zerog.ia.installer.actions.InstallFile();
		action.setSourceName(file.getName());
		// The source folder is kept relative to the access path. A file with no parent gets an
		// empty source path.
		action.setSourcePath(file.getParent() == null ? "" : ZGPathManager.getInstance().createPathBasedOnAccessPath(file.getParent()));
		action.setDestinationName(file.getName());
		// Placed in the visual tree first, then in the install tree.
		parent.addVisualChild(action, index);
		action.addToInstallTree();
		return action;
	}

	/** Adds the folder (as an install-folder action) and its files below it, below the given visual parent. */
	public static InstallPiece addDir(InstallPiece parent, File dir) {
		return addDirAt(parent, dir, parent.getNumberVisualChildren());
	}

	public static InstallPiece addDirAt(InstallPiece parent, File dir, int index) {
		FileAction folder = new com.zerog.ia.installer.actions.InstallDirectory();
		folder.setDestinationName(dir.getName());
		folder.setSourceName(dir.getName());
		folder.setSourcePath(dir.getParent() == null ? "" : ZGPathManager.getInstance().createPathBasedOnAccessPath(dir.getParent()));
		parent.addVisualChild(folder, index);
		folder.addToInstallTree();
		// An unreadable folder is added without its contents. Children come in listFiles order,
		// which is not sorted.
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].isDirectory()) {
				// Each subfolder becomes its own folder action below this one.
				addDir(folder, files[i]);
			} else {
				addFile(folder, files[i]);
			}
		}
		return folder;
	}

	public String getVisualNameSelf() {
		// A null or empty destination name falls back to the inherited name.
		return destinationName != null && destinationName.length() > 0 ? destinationName : super.getVisualNameSelf();
	}

	/**
	 * File actions can't be pre- or post-actions for install or uninstall. These static methods
	 * hide Action's and don't override them.
	 */
	public static boolean canBePreAction() {
		return false;
	}

	public static boolean canBePostAction() {
		return false;
	}

	public static boolean canBePreUninstallAction() {
		return false;
	}

	public static boolean canBePostUninstallAction() {
		return false;
	}

	public String getDestinationName() {
		return destinationName;
	}

	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}

	public String getDestinationPath() {
		return destinationPath;
	}

	public void setDestinationPath(String destinationPath) {
		this.destinationPath = destinationPath;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getSourcePath() {
		return sourcePath;
	}

	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}

	public String getUnixPermissions() {
		return unixPermissions;
	}

	public void setUnixPermissions(String unixPermissions) {
		this.unixPermissions = unixPermissions;
	}

	public boolean getOverrideUnixPermissions() {
		return overrideUnixPermissions;
	}

	public void setOverrideUnixPermissions(boolean overrideUnixPermissions) {
		this.overrideUnixPermissions = overrideUnixPermissions;
	}

	public boolean getShouldUninstall() {
		return shouldUninstall;
	}

	public void setShouldUninstall(boolean shouldUninstall) {
		this.shouldUninstall = shouldUninstall;
	}

	public int getTargetCheckKind() {
		return targetCheckKind;
	}

	public void setTargetCheckKind(int targetCheckKind) {
		this.targetCheckKind = targetCheckKind;
	}

	public boolean getRemoveRecursively() {
		return removeRecursively;
	}

	public void setRemoveRecursively(boolean removeRecursively) {
		this.removeRecursively = removeRecursively;
	}

	public String getFileOverwriteBehavior() {
		return fileOverwriteBehavior;
	}

	public void setFileOverwriteBehavior(String fileOverwriteBehavior) {
		this.fileOverwriteBehavior = fileOverwriteBehavior;
	}

}
