package com.zerog.ia.installer.util;

/**
 * Project model: the component version settings of a project, as the designer edits and saves it.
 */
public class ComponentVersion {

	private String versionMajor = "";
	private String versionMinor = "";
	private String versionRevision = "";
	private int versionSubrevision;

	public String getVersionMajor() {
		return versionMajor;
	}

	public void setVersionMajor(String versionMajor) {
		this.versionMajor = versionMajor;
	}

	public String getVersionMinor() {
		return versionMinor;
	}

	public void setVersionMinor(String versionMinor) {
		this.versionMinor = versionMinor;
	}

	public String getVersionRevision() {
		return versionRevision;
	}

	public void setVersionRevision(String versionRevision) {
		this.versionRevision = versionRevision;
	}

	public int getVersionSubrevision() {
		return versionSubrevision;
	}

	public void setVersionSubrevision(int versionSubrevision) {
		this.versionSubrevision = versionSubrevision;
	}

}
