package unnamed;

/**
 * Edition features of this build, by number. This edition defines none, so every feature is off.
 */
public class FeatureCheck {

	/**
	 * Empty, so isEnabled returns false for any number; listing a number here would enable it.
	 */
	private static final int[] ENABLED_FEATURES = {};

	public static boolean isEnabled(int feature) {
		for (int i = 0; i < ENABLED_FEATURES.length; i++) {
			if (ENABLED_FEATURES[i] == feature) {
				return true;
			}
		}
		return false;
	}
}
