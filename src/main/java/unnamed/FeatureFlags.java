package unnamed;

/**
 * The edition features (FeatureCheck) under another name, with the names the Add Action dialog asks
 * about. This edition defines none of them, so each stays off.
 */
public class FeatureFlags extends FeatureCheck {

	public static final int rebootFlag = 30;
	public static final int makeExecutableFlag = 31;
	public static final int panelActionsFlag = 32;

	/**
	 * This delegates to FeatureCheck.isEnabled, so all three flags above read as false.
	 */
	public static boolean isSet(int feature) {
		return isEnabled(feature);
	}
}
