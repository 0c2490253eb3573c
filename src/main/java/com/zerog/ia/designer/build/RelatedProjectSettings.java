package com.zerog.ia.designer.build;

import java.util.Vector;

/**
 * The project settings a build configuration overrides: the locales it builds.
 */
public class RelatedProjectSettings {

	private Vector localesToBuild = new Vector();

	/**
	 * Returns the held Vector itself, so changes made by callers alter these settings.
	 */
	public Vector getLocalesToBuild() {
		return localesToBuild;
	}

	public void setLocalesToBuild(Vector localesToBuild) {
		this.localesToBuild = localesToBuild;
	}

}
