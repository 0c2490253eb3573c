package unnamed;

/** The edition features (FeatureCheck) under another name. This edition defines none of them. */
public class FeatureSupport extends FeatureCheck {

	public static final int PURE_JAVA_UI_SETTINGS = 131;
	public static final int EXECUTION_LEVEL = 132;

	/**
	 * This delegates to FeatureCheck, so both constants above read as unsupported.
	 */
	public static boolean isSupported(int feature) {
		return isEnabled(feature);
	}
}
