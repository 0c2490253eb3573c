package unnamed;

/**
 * The edition features (FeatureCheck) under another name. This edition defines none of them, so
 * each stays off.
 */
public class ZeroGFeatureCheck extends FeatureCheck {

	public static final int COMPONENT_DEPENDENCIES = 148;

	/**
	 * Gives the same answer as FeatureCheck.isEnabled for the same number.
	 */
	public static boolean isAvailable(int feature) {
		return isEnabled(feature);
	}
}
