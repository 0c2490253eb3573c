package unnamed;

/** String helpers of the designer. */
public class ZeroGStringUtil {

	/** Replaces every from in s with to. */
	public static String replace(String s, String from, String to) {
		return s.replace(from, to);
	}

	/** The character c, count times. */
	public static String repeat(char c, int count) {
		// A negative count throws NegativeArraySizeException here, and a count of zero gives an
		// empty string.
		StringBuffer b = new StringBuffer(count);
		for (int i = 0; i < count; i++) {
			b.append(c);
		}
		return b.toString();
	}
}
