package com.zerog.ia.installer.hosts;

import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

/**
 * The machine the installer runs on: its visual children are the magic folders (ghost directories) holding the install task's files and actions.
 */
public class OSHost extends InstallHost {

	/** This machine is in every project once; the Add dialog does not offer another. */
	public static boolean canBeDisplayed() {
		return false;
	}

	/** The node of the folder, made (and added) the first time it is asked for. */
	public GhostDirectory getGhostDirectory(MagicFolder folder) {
		// The folder is compared by identity, so an equal but distinct folder object gets a node
		// of its own.
		for (int i = 0; i < getNumberVisualChildren(); i++) {
			InstallPiece child = getVisualChildAt(i);
			if (child instanceof GhostDirectory && ((GhostDirectory) child).getDestinationFolder() == folder) {
				return (GhostDirectory) child;
			}
		}
		GhostDirectory directory = new GhostDirectory(folder);
		// Adding the node here means a later call finds it instead of making another.
		addVisualChild(directory);
		return directory;
	}

	public GhostDirectory getDirectoryFor(MagicFolder folder) {
		// This gives the same node as getGhostDirectory.
		return getGhostDirectory(folder);
	}

	/** The machine takes every action but those run on a server's host (JEE deployments, SQL scripts). */
	public boolean canHostClass(Class actionClass) {
		// The rule starts from InstallHost's (any action) and then removes the two kinds that
		// server hosts take.
		return super.canHostClass(actionClass) && !com.zerog.ia.installer.jee.DeployJEEArchiveAction.class.isAssignableFrom(actionClass)
				&& !com.zerog.ia.installer.db.RunSQLScriptAction.class.isAssignableFrom(actionClass);
	}

	public String getVisualNameSelf() {
		return "This Machine";
	}
}
