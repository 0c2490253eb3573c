package com.zerog.ia.installer;

import java.util.Vector;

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

	/** The features this set installs and, below them, their sub-features. */
	public Vector getAllInstallChildren() {
		// Only install children that are features count, each followed by its sub-features from
		// the visual tree. A feature reached twice is listed once.
		Vector all = new Vector();
		for (int i = 0; i < installChildren.size(); i++) {
			Object child = installChildren.elementAt(i);
			if (child instanceof InstallBundle) {
				addWithSubFeatures((InstallBundle) child, all);
			}
		}
		return all;
	}

	private static void addWithSubFeatures(InstallBundle feature, Vector all) {
		if (!all.contains(feature)) {
			all.addElement(feature);
		}
		Vector subs = feature.getVisualChildrenVector();
		for (int i = 0; i < subs.size(); i++) {
			// Visual children that are not features are skipped, and the walk does not pass
			// through them.
			if (subs.elementAt(i) instanceof InstallBundle) {
				addWithSubFeatures((InstallBundle) subs.elementAt(i), all);
			}
		}
	}

	/** Takes the feature out of this set's choice for this run. */
	public void removeFeature(InstallBundle feature) {
		// Unlinks both ways, so the feature also loses this set as an install parent.
		removeInstallChild(feature);
	}

	public String getRawImagePath() {
		// Here the same value as getImagePath.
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
