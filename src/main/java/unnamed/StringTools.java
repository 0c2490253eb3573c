package unnamed;

/**
 * String helpers.
 */
public class StringTools {

	/** Returns s with every occurrence of each of the given parts removed. */
	public static String removeAll(String s, String[] parts) {
		for (int i = 0; i < parts.length; i++) {
			// Empty parts are skipped. Parts are removed in array order, so one removal can form
			// text a later part matches.
			if (parts[i].length() > 0) {
				s = s.replace(parts[i], "");
			}
		}
		return s;
	}
}
