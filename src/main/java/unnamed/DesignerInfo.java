package unnamed;

/** What this designer is, as shown to the user. */
public class DesignerInfo {

	/** The version and build, as shown at the foot of the registration panel. */
	public static String getVersionLabel() {
		// Product name, then version, then the build number in parentheses.
		return ProductInfo.getProductName() + " " + ProductInfo.getVersion() + " (" + AdvancedDesigner.getBuildNumber(true) + ")";
	}
}
