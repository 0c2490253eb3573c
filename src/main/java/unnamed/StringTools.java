package unnamed;

/**
 * String helpers.
 */
public class StringTools {

	/** Returns s with every occurrence of each of the given parts removed. */
	public static String removeAll(String s, String[] parts) {
		for (int i = 0; i < parts.length; i++) {
			int at;
			while (parts[i].length() > 0 && (at = s.indexOf(parts[i])) >= 0) {
				s = s.substring(0, at) + s.substring(at + parts[i].length());
			}
		}
		return s;
	}
}
