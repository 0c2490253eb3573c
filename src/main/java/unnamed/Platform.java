package unnamed;

import java.io.File;

/** The platform flags (PlatformUtil) under another name. */
public class Platform extends PlatformUtil {

	public static final boolean IS_WINDOWS = isWindows;
	public static final boolean isUnix = !isWindows;

	/** Whether dialogs may open at their large size and be resized (every platform this designer runs on). */
	public static final boolean largeDialogsSupported = true;
	/** Whether dialogs must keep a compact, fixed size (no platform this designer runs on). */
	public static final boolean compactDialogsRequired = false;

	/** Whether the user's home folder is the root of the file system (as on classic Mac OS). */
	public static final boolean HOME_IS_ROOT = new File(System.getProperty("user.home", "")).getParent() == null;

	public static String getRootVolumeName() {
		return PlatformInfo.getBootVolumeName();
	}
}
