package com.zerog.ia.installer.util;

import java.io.File;

/**
 * Resolves the path variables in file paths: the user's source paths ($NAME$) and the designer's
 * own ($IA_HOME$, $USER_HOME$, $IA_PROJECT_DIR$).
 */
public class ZGPathManager {

	protected static ZGPathManager instance;

	private String iaHome;
	private String userHome;
	private String projectDir;

	public static synchronized ZGPathManager getInstance() {
		if (instance == null) {
			// Which kind is made depends on Beans.isDesignTime() at the first call, and that
			// instance stays for the run.
			instance = java.beans.Beans.isDesignTime() ? designTimeManager() : new ZGPathManager();
		}
		return instance;
	}

	/** In the designer the manager is the design-time one (com.zerog.ia.designer.util). */
	private static ZGPathManager designTimeManager() {
		try {
			// If that class is absent or cannot be made, the plain manager serves instead.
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
			// Lines with no "=" or starting with it are skipped. Only the first "=" splits, so
			// "SRC=C:\a=b" gives SRC and "C:\a=b".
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
			// Names must hold no "=" and neither part a newline, or the pairs read back
			// differently.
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
		// Null makes getPathVariables fall back to the user.home property at each call.
		userHome = withUserHome ? System.getProperty("user.home") : null;
	}

	public void setProjectDirectory(String dir) {
		projectDir = dir;
	}

	/**
	 * Replaces the path variable at the start of path (a source path of the preferences, or one of
	 * the designer's own) with its folder; $IA_PROJECT_DIR$ gives "null" while no project is open.
	 */
	public String getSubstitutedFilePath(String path) {
		if (path == null) {
			return null;
		}
		// Every variable counts here, whatever the switches, so a stored path still resolves after
		// its switch is turned off. The first name that starts the path wins.
		String[][] variables = getPathVariables(false);
		for (int i = 0; i < variables.length; i++) {
			if (path.startsWith(variables[i][0])) {
				return variables[i][1] + path.substring(variables[i][0].length());
			}
		}
		return path;
	}

	/**
	 * The path written with a path variable where one of the variable's folders starts it (the
	 * source paths of the preferences first, then the project's folder, the user's home and this
	 * installation's folder, as far as the preferences enable them), so that the project opens
	 * elsewhere; else the path as it is. The reverse of getSubstitutedFilePath.
	 */
	public String createPathBasedOnAccessPath(String path) {
		if (path == null) {
			return null;
		}
		String[][] variables = getPathVariables(true);
		for (int i = 0; i < variables.length; i++) {
			String folder = variables[i][1];
			// Only whole folders match: with folder /a/b, /a/b/c becomes NAME/c but /a/bc stays.
			// Empty or unset folders are skipped so they never match every path. The first match
			// wins, not the longest.
			if (folder != null && folder.length() > 0 && (path.equals(folder) || path.startsWith(folder + File.separator))) {
				return variables[i][0] + path.substring(folder.length());
			}
		}
		return path;
	}

	/**
	 * Pairs of a variable and its folder: each source path NAME as $NAME$, then the designer's own.
	 * For storing, only those that the preferences' source-path switches leave on.
	 */
	private String[][] getPathVariables(boolean storing) {
		Preferences preferences = Preferences.getInstance();
		// Reading leaves all switches on. For storing, turning the main switch off removes the
		// source paths and the designer's own alike.
		boolean enabled = !storing || preferences.getBoolean("designer.path.manager.feature.enabled", true);
		String[][] paths = enabled ? getAccessPaths() : new String[0][];
		// The third entry names each variable's own switch, e.g.
		// designer.path.manager.user.home.enabled; both kinds of switch default to on.
		String[][] own = { { "$IA_PROJECT_DIR$", projectDir, "ia.project" }, { "$USER_HOME$", userHome != null ? userHome : System.getProperty("user.home"), "user.home" },
				{ "$IA_HOME$", iaHome != null ? iaHome : findInstallDirectory().getAbsolutePath(), "ia.home" } };
		java.util.Vector variables = new java.util.Vector();
		for (int i = 0; i < paths.length; i++) {
			variables.addElement(new String[] { "$" + paths[i][0] + "$", paths[i][1] });
		}
		for (int i = 0; i < own.length; i++) {
			if (enabled && (!storing || preferences.getBoolean("designer.path.manager." + own[i][2] + ".enabled", true))) {
				variables.addElement(own[i]);
			}
		}
		String[][] result = new String[variables.size()][];
		variables.copyInto(result);
		return result;
	}

	/** The folder the designer runs from: the one holding its jar, else the working folder. */
	private static File findInstallDirectory() {
		try {
			// A null code source throws and is caught here. Run from a classes folder, isFile is
			// false. Both cases fall back to the working folder.
			File code = new File(ZGPathManager.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			if (code.isFile()) {
				return code.getParentFile();
			}
		} catch (Exception e) {
		}
		return new File(System.getProperty("user.dir"));
	}
}
