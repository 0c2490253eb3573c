package com.zerog.util;

/**
 * What this build of the designer is: its version, build number, release and edition codes.
 */
public class BuildInfo {

	/** '0' is a release build; any other code is a beta, which cannot be registered. */
	private static final char RELEASE_CODE = '0';

	/** The edition of this build; it grants no edition features. */
	private static final char EDITION_CODE = '1';

	private static final String VERSION = "1.0";

	private static final String BUILD_NUMBER = "1";

	/**
	 * AdvancedDesigner.getBuildNumber(true) puts this after the build number, so "1" and '0' give
	 * "1.0".
	 */
	public static char getReleaseCode() {
		return RELEASE_CODE;
	}

	public static char getEditionCode() {
		return EDITION_CODE;
	}

	public static String getVersion() {
		return VERSION;
	}

	public static String getBuildNumber() {
		return BUILD_NUMBER;
	}
}
