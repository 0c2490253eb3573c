package com.zerog.ia.installer.actions;

/**
 * The version number under the name the project file header uses; see the util class.
 */
public class Version extends com.zerog.ia.installer.util.Version {

	/**
	 * The project reader makes objects through the no-argument constructor, so this constructor
	 * must stay.
	 */
	public Version() {
	}

	public Version(String version) {
		super(version);
	}
}
