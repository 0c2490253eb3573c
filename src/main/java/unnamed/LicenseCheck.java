package unnamed;

/**
 * The edition features (FeatureCheck) under another name, with the names the Components tab asks
 * about. This edition defines none of them, so each stays off.
 */
public class LicenseCheck extends FeatureCheck {

	public static final int FULL_EDITION = 147;

	/**
	 * Both queries forward to FeatureCheck.isEnabled, so for one feature they always agree.
	 */
	public static boolean isFeatureEnabled(int feature) {
		return isEnabled(feature);
	}

	public static boolean isEditionEnabled(int feature) {
		return isEnabled(feature);
	}
}
