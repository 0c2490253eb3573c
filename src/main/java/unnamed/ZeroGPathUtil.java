package unnamed;

import java.io.File;

/** The path helpers under another name (see PathUtil). */
public class ZeroGPathUtil extends PathUtil {

	/** The path of the named file in the folder. */
	public static String joinPath(String directory, String name) {
		// Joins with the platform separator; a null directory gives the name alone.
		return new File(directory, name).getPath();
	}
}
