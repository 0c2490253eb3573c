package unnamed;

/** The debug output (DebugLog) under another name. */
public class DiagnosticLog extends DebugLog {

	/**
	 * Errors go to the same debug log as every other message.
	 */
	public static void error(String message) {
		log(message);
	}
}
