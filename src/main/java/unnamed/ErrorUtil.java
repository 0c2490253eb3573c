package unnamed;

/**
 * The designer's handler for errors that nothing else caught.
 */
public class ErrorUtil {

	public static void setHandler(Thread.UncaughtExceptionHandler handler) {
		// This replaces the JVM-wide default, which is used for any thread without its own
		// handler.
		Thread.setDefaultUncaughtExceptionHandler(handler);
	}
}
