package unnamed;

/** The installer's diagnostic lines: debug ones only with lax.debug.all, warnings always. */
public class InstallerLogger {

	public static void debug(String message) {
		if (ZeroGDebug.isDebugEnabled()) {
			ConsoleStreams.log.println(message);
		}
	}

	public static void warning(String message) {
		// Warnings print whatever the debug setting.
		ConsoleStreams.log.println(message);
	}
}
