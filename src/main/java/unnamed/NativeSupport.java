package unnamed;

/**
 * Support for the native parts of the designer on Windows.
 */
public class NativeSupport {

	/** The native container of the designer is not supported; reason 2 is a 64-bit Windows. */
	public static class UnsupportedContainerException extends RuntimeException {
		public final int reason;

		public UnsupportedContainerException(int reason) {
			super("Unsupported container (" + reason + ")");
			// Kept apart from the message, so callers can test it; the message reads, for example,
			// "Unsupported container (2)".
			this.reason = reason;
		}
	}
}
