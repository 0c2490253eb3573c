package unnamed;

/** The edition features under their other name. */
public class ZeroGFeatures extends FeatureCheck {

	public static final int LOCALES = 111;
	/** Build targets for every platform, not only this machine's (S3, the Build task). */
	public static final int ALL_PLATFORMS = 155;
	public static final int MAC_OS_X_AUTHENTICATION = 112;
	public static final int RESOURCE_BUNDLE_FEATURE = 113;
	public static final int UI_CUSTOMIZATION = 114;
	public static final int PANEL_ADDITIONS = 41;
	public static final int EXEC_LEVEL = 42;
	public static final int UNINSTALLER_OPTIONS = 43;
	public static final int DESTINATION_FOLDERS = 44;

	/**
	 * The long is narrowed to int before the check, so a value beyond int range wraps to another
	 * number.
	 */
	public static boolean isEnabled(long feature) {
		return isEnabled((int) feature);
	}
}
