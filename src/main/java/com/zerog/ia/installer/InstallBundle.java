package com.zerog.ia.installer;

/**
 * A feature: a part of the product the end user may pick; its install children are the components it installs, its visual children its sub-features.
 */
public class InstallBundle extends InstallPiece {

	private String bundleName = "";
	private String shortName = "";
	private String description = "";

	public InstallBundle() {
		// New features start with this name, not an empty one.
		bundleName = "New Feature";
	}

	public String getVisualNameSelf() {
		// Shows the bundle name even when empty; there is no fallback to the inherited name.
		return bundleName;
	}

	public String getBundleName() {
		return bundleName;
	}

	public void setBundleName(String bundleName) {
		this.bundleName = bundleName;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
