package unnamed;

/**
 * Reports an error of the installer on its error stream.
 */
public class ErrorReporter {

	public static void report(String message) {
		// This writes one line to System.err and nothing else; it is not logged or shown anywhere.
		System.err.println(message);
	}
}
