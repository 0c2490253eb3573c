package com.zerog.ia.installer;

/**
 * Project model: the billboard settings of a project, as the designer edits and saves it.
 */
public class Billboard extends InstallPiece {

	private String imageName = "";
	private String imagePath = "";
	private Installer installer;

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

	/** The billboard the project shows when it has none of its own is named "(default)"; the others by their image. */
	public String getVisualNameSelf() {
		// Only this exact path and name pair counts as the default; a copy of the same image
		// elsewhere shows its name.
		if ("com/zerog/ia/installer/images/".equals(imagePath) && "billboard_default.png".equals(imageName)) {
			return "(default)";
		}
		// Gives an empty name when no image is set.
		return imageName;
	}

	public Installer getInstaller() {
		return installer;
	}

	public void setInstaller(Installer installer) {
		this.installer = installer;
	}

}
