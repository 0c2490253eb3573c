package unnamed;

import java.io.File;

/** The platform flags (PlatformUtil) under another name. */
public class Platform extends PlatformUtil {

	public static final boolean IS_WINDOWS = isWindows;

	/** Whether the user's home folder is the root of the file system (as on classic Mac OS). */
	public static final boolean HOME_IS_ROOT = new File(System.getProperty("user.home", "")).getParent() == null;

	public static String getRootVolumeName() {
		return PlatformInfo.getBootVolumeName();
	}
}
