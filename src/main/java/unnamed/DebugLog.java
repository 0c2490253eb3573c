package unnamed;

/**
 * Debug output of the installer, on when the system property lax.debug.all is "true" (verbose too
 * when lax.debug.level is 2 or more).
 */
public class DebugLog {

	public static boolean isEnabled() {
		// The property is read on every call, and only the exact lower-case "true" turns output
		// on.
		return "true".equals(System.getProperty("lax.debug.all"));
	}

	public static boolean isVerbose() {
		// A missing or non-numeric level counts as 1, which is not verbose.
		return isEnabled() && Integer.getInteger("lax.debug.level", 1).intValue() >= 2;
	}

	public static void log(String message) {
		if (isEnabled()) {
			System.err.println(message);
		}
	}

	public static void logMessage(String message) {
		log(message);
	}

	public static void println(String message) {
		log(message);
	}

	/**
	 * When debugging is off, neither the message nor the stack trace is written.
	 */
	public static void logException(String message, Throwable e) {
		log(message);
		if (isEnabled()) {
			e.printStackTrace();
		}
	}
}
