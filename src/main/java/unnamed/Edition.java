package unnamed;

/**
 * The edition features (FeatureCheck) under another name, with the names the Install task asks
 * about. This edition defines none of them, so each stays off.
 */
public class Edition extends FeatureCheck {

	public static final int FEATURE_COMPONENTS = 145;
	public static final int FEATURE_WIZARD = 146;

	/**
	 * Both methods ask FeatureCheck, and since this edition enables nothing, each returns false.
	 */
	public static boolean hasFeature(int feature) {
		return isEnabled(feature);
	}

	public static boolean hasCapability(int feature) {
		return isEnabled(feature);
	}
}
