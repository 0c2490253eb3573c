package unnamed;

/** A short profile of the system the designer runs on, sent with a registration. */
public class SystemProfile {

	/**
	 * This stays empty until collect() runs. getSummary returns the last collected profile.
	 */
	private static String summary = "";

	public static void collect() {
		// The fields are joined as key=value pairs separated by "; ".
		summary = "os=" + System.getProperty("os.name") + " " + System.getProperty("os.version") + "; arch="
				+ System.getProperty("os.arch") + "; java=" + System.getProperty("java.version") + "; designer="
				+ ProductInfo.getVersion() + "; locale=" + java.util.Locale.getDefault();
	}

	public static String getSummary() {
		return summary;
	}
}
