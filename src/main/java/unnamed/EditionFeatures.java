package unnamed;

/**
 * The edition features (FeatureCheck) under another name, with the names the Organization and
 * Uninstall tasks ask about. This edition defines none of them, so each stays off.
 */
public class EditionFeatures extends FeatureCheck {

	public static final int INSTALL_TREE = 141;
	public static final int MODULES = 142;
	public static final int HOSTS = 143;
	public static final int ADVANCED_ASSIGNMENT = 144;

	/**
	 * This asks FeatureCheck.isEnabled, and with nothing enabled every constant above yields
	 * false.
	 */
	public static boolean isAvailable(int feature) {
		return isEnabled(feature);
	}
}
