package unnamed;

/** PlatformFlags under another name, with path joining. */
public class Environment extends PlatformFlags {

	public static final boolean smallScreen = isSmall;
	public static final boolean lowResolution = isHighRes;

	/** The folder and the file name as one path (a '/' between them when the folder has none at its end). */
	public static String joinPath(String folder, String name) {
		// A null or empty folder yields the name alone, even when the name is null.
		if (folder == null || folder.length() == 0) {
			return name;
		}
		if (name == null) {
			return folder;
		}
		char last = folder.charAt(folder.length() - 1);
		// Example: "a/" with "b" gives "a/b", and "a" with "b" gives "a/b" too.
		return last == '/' || last == '\\' ? folder + name : folder + "/" + name;
	}
}
