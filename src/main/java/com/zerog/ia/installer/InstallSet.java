package com.zerog.ia.installer;

/**
 * An install set (e.g. "Typical", "Minimal"): a choice the end user makes, installing the features that are its install children.
 */
public class InstallSet extends InstallPiece {

	private String installSetName = "";
	private String shortName = "";
	private String description = "";
	private String imageName = "";
	private String imagePath = "";

	public InstallSet() {
		installSetName = "New Install Set";
	}

	public String getRawImagePath() {
		return imagePath;
	}

	public String getVisualNameSelf() {
		return installSetName;
	}

	public String getInstallSetName() {
		return installSetName;
	}

	public void setInstallSetName(String installSetName) {
		this.installSetName = installSetName;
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

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

}
