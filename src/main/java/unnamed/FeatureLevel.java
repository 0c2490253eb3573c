package unnamed;

/** The edition features (FeatureCheck) under another name, asked by number. */
public class FeatureLevel extends FeatureCheck {

	/**
	 * Any number is passed to FeatureCheck, and none is enabled in this edition.
	 */
	public static boolean isAvailable(int feature) {
		return isEnabled(feature);
	}
}
