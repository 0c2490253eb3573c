package com.zerog.ia.installer.util;

import java.io.File;

/**
 * Resolves the path variables of the designer ($IA_HOME$, $USER_HOME$, $IA_PROJECT_DIR$) in file
 * paths.
 */
public class ZGPathManager {

	protected static ZGPathManager instance;

	private String iaHome;
	private String userHome;
	private String projectDir;

	public static synchronized ZGPathManager getInstance() {
		if (instance == null) {
			instance = new ZGPathManager();
		}
		return instance;
	}

	public void initialize() {
		initialize(true);
	}

	/**
	 * Sets the variables from this installation and the user. The designer's windows ask for the
	 * user's home folder; a command-line build leaves it to the project.
	 */
	public void initialize(boolean withUserHome) {
		iaHome = findInstallDirectory().getAbsolutePath();
		userHome = withUserHome ? System.getProperty("user.home") : null;
	}

	public void setProjectDirectory(String dir) {
		projectDir = dir;
	}

	/** Replaces the path variables at the start of path with their folders. */
	public String getSubstitutedFilePath(String path) {
		if (path == null) {
			return null;
		}
		String result = substitute(path, "$IA_HOME$", iaHome != null ? iaHome : findInstallDirectory().getAbsolutePath());
		result = substitute(result, "$USER_HOME$", userHome != null ? userHome : System.getProperty("user.home"));
		result = substitute(result, "$IA_PROJECT_DIR$", projectDir);
		return result;
	}

	private static String substitute(String path, String variable, String value) {
		if (value == null || !path.startsWith(variable)) {
			return path;
		}
		return value + path.substring(variable.length());
	}

	/** The folder the designer runs from: the one holding its jar, else the working folder. */
	private static File findInstallDirectory() {
		try {
			File code = new File(ZGPathManager.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			if (code.isFile()) {
				return code.getParentFile();
			}
		} catch (Exception e) {
		}
		return new File(System.getProperty("user.dir"));
	}
}
