package unnamed;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

/** Helpers of the designer application: its per-user data folder, path lists. */
public class AppUtil {

	/** The user's folder for the designer's own files. */
	public static File getUserDataDirectory() {
		return ZeroGSystem.getUserDir();
	}

	/** The non-empty parts of a list of paths joined by the separator. */
	public static String[] splitPath(String paths, String separator) {
		// Null in gives null out; a list with no non-empty parts gives an empty array.
		if (paths == null) {
			return null;
		}
		Vector parts = new Vector();
		// Every character of separator splits the list: with ";", the input "a; ;b;" gives {"a",
		// "b"}.
		for (StringTokenizer t = new StringTokenizer(paths, separator); t.hasMoreTokens();) {
			String part = t.nextToken().trim();
			if (part.length() > 0) {
				parts.addElement(part);
			}
		}
		String[] result = new String[parts.size()];
		parts.copyInto(result);
		return result;
	}
}
