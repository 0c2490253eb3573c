package com.zerog.ia.installer;

import com.zerog.ia.installer.util.magicfolders.MagicFolder;

/**
 * A magic folder as a node of the install task's tree: the file actions installed into that folder are its visual children.
 */
public class GhostDirectory extends InstallPiece {

	private MagicFolder destinationFolder;

	/**
	 * Leaves the folder null, so the node shows the inherited name.
	 */
	public GhostDirectory() {
	}

	public GhostDirectory(MagicFolder destinationFolder) {
		this.destinationFolder = destinationFolder;
	}

	public MagicFolder getDestinationFolder() {
		return destinationFolder;
	}

	public void setDestinationFolder(MagicFolder destinationFolder) {
		this.destinationFolder = destinationFolder;
	}

	public String getVisualNameSelf() {
		return destinationFolder == null ? super.getVisualNameSelf() : destinationFolder.getVisualName();
	}
}
