package unnamed;

/**
 * The edition features (FeatureCheck) under another name, with the names of the platform and
 * look features the task screens ask about. This edition defines none of them, so each stays off.
 */
public class FeatureSet extends FeatureCheck {

	public static final int PURE_JAVA = 121;
	public static final int OS400 = 122;
	public static final int WINDOWS_UI_MODES = 123;
	public static final int EXECUTION_LEVELS = 124;
	public static final int CONSOLE_UI = 125;
	public static final int SPLASH_TEXT = 126;
	public static final int INSTALL_LABEL_COLOR = 127;

	/**
	 * Gives the same answer as FeatureCheck.isEnabled, which is false for every constant above.
	 */
	public static boolean isSupported(int feature) {
		return isEnabled(feature);
	}

	/** Whether the edition offers the feature only in part: it is not fully enabled. */
	public static boolean isLimited(int feature) {
		// This is the reverse of isSupported, so with nothing enabled every feature here reads as
		// limited.
		return !isEnabled(feature);
	}
}
