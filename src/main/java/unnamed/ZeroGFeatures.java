package unnamed;

/** The edition features under their other name. */
public class ZeroGFeatures extends FeatureCheck {

	public static final int LOCALES = 111;
	public static final int MAC_OS_X_AUTHENTICATION = 112;
	public static final int RESOURCE_BUNDLE_FEATURE = 113;
	public static final int UI_CUSTOMIZATION = 114;

	public static boolean isEnabled(long feature) {
		return isEnabled((int) feature);
	}
}
