package com.zerog.ia.installer;

/**
 * Project model: the designer list node settings of a project, as the designer edits and saves it.
 */
public class DesignerListNode extends InstallPiece {

	private boolean removable;

	public boolean isRemovable() {
		return removable;
	}

	public void setRemovable(boolean removable) {
		this.removable = removable;
	}

}
