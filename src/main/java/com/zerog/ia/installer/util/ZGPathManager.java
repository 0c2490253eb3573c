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
			instance = java.beans.Beans.isDesignTime() ? designTimeManager() : new ZGPathManager();
		}
		return instance;
	}

	/** In the designer the manager is the design-time one (com.zerog.ia.designer.util). */
	private static ZGPathManager designTimeManager() {
		try {
			return (ZGPathManager) Class.forName("com.zerog.ia.designer.util.ZGDesignTimePathManager").newInstance();
		} catch (Exception e) {
			return new ZGPathManager();
		}
	}

	/**
	 * The user's access (source) paths: pairs of a name and the folder it stands for, kept in the
	 * preferences as name=path lines.
	 */
	public String[][] getAccessPaths() {
		String text = Preferences.getInstance().getString(ACCESS_PATHS_KEY, "");
		java.util.Vector pairs = new java.util.Vector();
		java.util.StringTokenizer lines = new java.util.StringTokenizer(text, "\n");
		while (lines.hasMoreTokens()) {
			String line = lines.nextToken();
			int equals = line.indexOf('=');
			if (equals > 0) {
				pairs.addElement(new String[] { line.substring(0, equals), line.substring(equals + 1) });
			}
		}
		String[][] paths = new String[pairs.size()][];
		pairs.copyInto(paths);
		return paths;
	}

	public void setAccessPaths(String[][] paths) {
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < paths.length; i++) {
			text.append(paths[i][0]).append('=').append(paths[i][1]).append('\n');
		}
		Preferences.getInstance().setString(ACCESS_PATHS_KEY, text.toString());
	}

	private static final String ACCESS_PATHS_KEY = "designer.path.manager.access.paths";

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

	/**
	 * The path written with a path variable where one of the variable's folders starts it (the
	 * project's folder first, then the user's home, then this installation's folder), so that the
	 * project opens elsewhere; else the path as it is. The reverse of getSubstitutedFilePath.
	 */
	public String createPathBasedOnAccessPath(String path) {
		if (path == null) {
			return null;
		}
		String[][] folders = { { "$IA_PROJECT_DIR$", projectDir }, { "$USER_HOME$", userHome != null ? userHome : System.getProperty("user.home") }, { "$IA_HOME$", iaHome != null ? iaHome : findInstallDirectory().getAbsolutePath() } };
		for (int i = 0; i < folders.length; i++) {
			String folder = folders[i][1];
			if (folder != null && folder.length() > 0 && (path.equals(folder) || path.startsWith(folder + File.separator))) {
				return folders[i][0] + path.substring(folder.length());
			}
		}
		return path;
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
