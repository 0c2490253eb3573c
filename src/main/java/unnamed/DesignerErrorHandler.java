package unnamed;

/**
 * Reports an error that nothing else caught on the designer's error log.
 */
public class DesignerErrorHandler implements Thread.UncaughtExceptionHandler {

	public void uncaughtException(Thread thread, Throwable error) {
		// The thread's name first, then the full stack trace, both on the error log.
		DesignerLog.err.println("Unexpected error in " + thread.getName() + ":");
		error.printStackTrace(DesignerLog.err);
	}
}
