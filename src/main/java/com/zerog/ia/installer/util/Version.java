/*
 * Holds a version as four text parts, filled by splitting a dotted string and joined back with
 * dots by toString.
 */
package com.zerog.ia.installer.util;

/**
 * A version number: major.minor.revision.subRevision (missing parts are empty).
 */
public class Version {

	private String major = "";
	private String minor = "";
	private String revision = "";
	private String subRevision = "";

	public Version() {
	}

	public Version(String version) {
		setVersionFromString(version);
	}

	/** Takes the parts from a text like "1.2.3.4"; parts that are not there become empty. */
	public void setVersionFromString(String version) {
		// The limit of 4 keeps any further dots in the last part, so "1.2.3.4.5" gives subRevision
		// "4.5"; null or "" leaves all four parts empty.
		String[] parts = (version == null ? "" : version.trim()).split("\\.", 4);
		major = parts.length > 0 ? parts[0] : "";
		minor = parts.length > 1 ? parts[1] : "";
		revision = parts.length > 2 ? parts[2] : "";
		subRevision = parts.length > 3 ? parts[3] : "";
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public String getMinor() {
		return minor;
	}

	public void setMinor(String minor) {
		this.minor = minor;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getSubRevision() {
		return subRevision;
	}

	public void setSubRevision(String subRevision) {
		this.subRevision = subRevision;
	}

	public String toString() {
		StringBuffer text = new StringBuffer(major);
		String[] rest = { minor, revision, subRevision };
		// Joining stops at the first empty part, so an empty minor with revision "3" prints only
		// the major, e.g. "1".
		for (int i = 0; i < rest.length && rest[i].length() > 0; i++) {
			text.append('.').append(rest[i]);
		}
		return text.toString();
	}
}
