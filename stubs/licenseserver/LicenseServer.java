package licenseserver;

/**
 * Stand-in for the licence server that a designer may take its licence from. No licence server
 * is part of this build: every request is refused.
 */
public class LicenseServer {

	/** Returns why the server refused a licence; it always refuses. */
	public static String connect(String host, String port) {
		return "no licence server is available in this build";
	}
}
