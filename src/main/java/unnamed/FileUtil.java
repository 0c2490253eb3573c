package unnamed;

import java.io.File;

/** File helpers of the choosers. */
public class FileUtil {

	/** The file's absolute path. */
	public static String toPath(File file) {
		return file == null ? null : file.getAbsolutePath();
	}

	public static String toPathString(File file) {
		return toPath(file);
	}

	/** The path of the folder the file is in. */
	public static String getPath(File file) {
		return file == null ? null : file.getAbsoluteFile().getParent();
	}

	public static String getPathString(File file) {
		return toPath(file);
	}

	/** The path as shown to the user: the home folder written as ~. */
	public static String toDisplayPath(File file) {
		String path = toPath(file);
		String home = System.getProperty("user.home");
		// The separator check keeps /home/u from matching /home/ux. So /home/u/x becomes ~/x,
		// while /home/ux stays as it is.
		if (path != null && home != null && !PlatformUtil.isWindows && path.startsWith(home)
				&& (path.length() == home.length() || path.charAt(home.length()) == File.separatorChar)) {
			return "~" + path.substring(home.length());
		}
		return path;
	}

	/** A stored path as shown to the user: one that starts with a path variable ($...$) as it is. */
	public static String toDisplayPath(String path) {
		// A path starting with $ begins with a variable and is kept unresolved. null stays null.
		return path == null || path.startsWith("$") ? path : toDisplayPath(new File(path));
	}

	public static String normalizePath(String path) {
		return toDisplayPath(path);
	}

	/** The file the designer runs from; its folder is the one it is installed in ($IA_HOME$). */
	public static File getApplicationFile() {
		try {
			// When running from a classes folder the code source is not a file, so the fallback
			// below is used.
			File code = new File(FileUtil.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			if (code.isFile()) {
				return code;
			}
		} catch (Exception e) {
		}
		// The fallback is also used when the location cannot be turned into a File.
		return new File(DesignerPaths.getInstallDirectory(), "designer.jar");
	}

	/** The file of the path, made absolute. */
	public static File toFile(String path) {
		return new File(path).getAbsoluteFile();
	}

	/** Whether the file is a root of the file system. */
	public static boolean isRoot(File file) {
		// Only a root has no parent: / on Unix, or a drive root such as C:\ on Windows.
		return file.getAbsoluteFile().getParentFile() == null;
	}
}
