/*
 * Holds a project's RPM spec settings as plain bean properties, and each getter returns the value
 * its setter last stored, with no checks or conversions. The string fields start empty rather than
 * null, enabled starts false, and the installer back-reference stays null until setInstaller is
 * called.
 */
package com.zerog.ia.installer;

/**
 * Project model: the rpm spec settings of a project, as the designer edits and saves it.
 */
public class RPMSpec {

	private String copyright = "";
	private String description = "";
	private String distribution = "";
	/**
	 * False by default, so a new settings object stays off until setEnabled(true) is called.
	 */
	private boolean enabled;
	private String group = "";
	private String license = "";
	private String name = "";
	private String packager = "";
	private String release = "";
	private String summary = "";
	private String url = "";
	private String vendor = "";
	private String version = "";
	/**
	 * A reference to the owning installer that is only stored, never created here, so getInstaller
	 * returns null until a caller supplies one.
	 */
	private Installer installer;

	public String getCopyright() {
		return copyright;
	}

	/**
	 * Stores the argument as given, null included; the empty-string defaults last only until a
	 * setter replaces them, so callers of the getters can still see null.
	 */
	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDistribution() {
		return distribution;
	}

	public void setDistribution(String distribution) {
		this.distribution = distribution;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPackager() {
		return packager;
	}

	public void setPackager(String packager) {
		this.packager = packager;
	}

	public String getRelease() {
		return release;
	}

	public void setRelease(String release) {
		this.release = release;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public Installer getInstaller() {
		return installer;
	}

	public void setInstaller(Installer installer) {
		this.installer = installer;
	}

}
