package unnamed;

/** The designer's checks of what its code assumes: a failed one is a fault of the designer. */
public class AssertUtil {

	public static void check(String message, boolean condition) {
		if (!condition) {
			fail(message);
		}
	}

	/**
	 * Always throws, so a caller may rely on it never returning.
	 */
	public static void fail(String message) {
		throw new IllegalStateException(message);
	}
}
