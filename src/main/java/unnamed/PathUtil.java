package unnamed;

/** The file helpers under another name (see FileUtil): stored paths as shown to the user. */
public class PathUtil extends FileUtil {

	/**
	 * Both names return FileUtil.toDisplayPath's display form and do nothing more.
	 */
	public static String formatPath(String path) { return toDisplayPath(path); }
	public static String normalizePath(String path) { return toDisplayPath(path); }
}
