package com.zerog.ia.installer;

/**
 * Project model: the designer list node settings of a project, as the designer edits and saves it.
 */
public class DesignerListNode extends InstallPiece {

	/** Whether the user may take the node out of its list; a node may be unless it says otherwise. */
	private boolean removable = true;

	public boolean isRemovable() {
		return removable;
	}

	/**
	 * Only this setter turns removal off; this class itself never checks the flag.
	 */
	public void setRemovable(boolean removable) {
		this.removable = removable;
	}

}
