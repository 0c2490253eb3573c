/*
 * Holds a four-part version (major, minor, revision, subrevision) as plain ints set through bean
 * accessors. Each part starts at 0, and no setter checks its range, so a negative value is kept as
 * given.
 */
package com.zerog.ia.installer.util;

/**
 * Project model: the component version settings of a project, as the designer edits and saves it.
 */
public class ComponentVersion {

	/**
	 * The fields are declared from the major part down to the subrevision.
	 */
	private int versionMajor;
	private int versionMinor;
	private int versionRevision;
	private int versionSubrevision;

	public int getVersionMajor() {
		return versionMajor;
	}

	public void setVersionMajor(int versionMajor) {
		this.versionMajor = versionMajor;
	}

	public int getVersionMinor() {
		return versionMinor;
	}

	public void setVersionMinor(int versionMinor) {
		this.versionMinor = versionMinor;
	}

	public int getVersionRevision() {
		return versionRevision;
	}

	public void setVersionRevision(int versionRevision) {
		this.versionRevision = versionRevision;
	}

	public int getVersionSubrevision() {
		return versionSubrevision;
	}

	public void setVersionSubrevision(int versionSubrevision) {
		this.versionSubrevision = versionSubrevision;
	}

}
