package unnamed;

/**
 * Platform switches of the designer's windows and of its update.
 */
public class PlatformFlags {

	/** A platform where the designer may not replace its own files. */
	public static final boolean restrictedPlatform = false;

	/** A runtime (such as a read-only install) where the update cannot run. */
	public static final boolean restrictedRuntime = false;

	/** Whether this installation can run the critical-update process. */
	public static final boolean updateCapable = true;

	public static final boolean isMacOS = PlatformUtil.isMacOS;
	public static final boolean isMacOSX = PlatformUtil.isMacOSX;
	/**
	 * The Mac also uses '/', so it is excluded explicitly.
	 */
	public static final boolean isUnix = java.io.File.separatorChar == '/' && !PlatformUtil.isMacOS;
	public static final boolean isOS2 = System.getProperty("os.name", "").startsWith("OS/2");

	/** Whether the screen is small (compact, small or high-resolution displays get shorter panels); the designer assumes not. */
	public static final boolean isCompact = false;
	public static final boolean isSmall = false;
	public static final boolean isHighRes = false;

	/** The same, under the names the list task screens use. */
	public static final boolean compactLayout = isCompact;
	public static final boolean fixedLayout = isSmall;
	public static final boolean staticLayout = isHighRes;

	/** The wizard frame is drawn larger (Mac OS X's wider controls). */
	public static final boolean largeFrame = PlatformUtil.isMacOSX;

	/** A splash is shown in a window rather than in a dialog. */
	public static final boolean preferSplashWindow = true;

	/** A splash window needs an owner frame of its own to show. */
	public static final boolean splashOwnerFrame = false;

	/** The platform keeps the wizard at its minimum size itself. */
	public static final boolean skipResizeListener = false;

	/** A path in the form it is compared in: with the platform's separators, case-folded on Windows. */
	public static String normalizePath(String path) {
		// Both kinds of slash become the platform separator. For example, a/b\c becomes a\b\c on
		// Windows and a/b/c elsewhere.
		String normal = path.replace('/', java.io.File.separatorChar).replace('\\', java.io.File.separatorChar);
		// Only Windows folds case, so Foo and foo compare equal there and nowhere else.
		return PlatformUtil.isWindows ? normal.toLowerCase() : normal;
	}
}
