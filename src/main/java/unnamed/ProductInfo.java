package unnamed;

import com.zerog.util.BuildInfo;

/**
 * The designer's name and version as shown to its users.
 */
public class ProductInfo {

	private static final String PRODUCT_NAME = "Acme Installer Designer";

	public static String getProductName() {
		return PRODUCT_NAME;
	}

	public static String getVersion() {
		return BuildInfo.getVersion();
	}

	public static String getProductTitle() {
		// The name and version are joined by one space, and the version is read from BuildInfo on
		// every call.
		return PRODUCT_NAME + " " + BuildInfo.getVersion();
	}
}
