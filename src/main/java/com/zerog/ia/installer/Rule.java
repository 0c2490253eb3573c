package com.zerog.ia.installer;

/**
 * A rule of a project: a condition on the piece it belongs to (its container); the piece is only installed or run when its rules hold.
 */
public class Rule extends InstallPiece {

	private InstallPiece container;

	public InstallPiece getContainer() {
		return container;
	}

	public void setContainer(InstallPiece container) {
		this.container = container;
	}

	public Installer getInstaller() {
		return container != null ? container.getInstaller() : super.getInstaller();
	}

	/** Whether the condition holds; a rule that is not checked while designing holds. */
	public boolean evaluate(Object context) {
		return true;
	}

	public InstallPiece getCopy() {
		Rule copy = (Rule) super.getCopy();
		copy.container = null;
		return copy;
	}
}
