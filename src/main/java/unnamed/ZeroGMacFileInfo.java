package unnamed;

import java.io.File;

/** Mac OS file type and creator codes; other systems have none, so nothing is set there. */
public class ZeroGMacFileInfo {

	/**
	 * This does nothing on every system; the arguments are neither checked nor used.
	 */
	public static void setTypeAndCreator(File file, String type, String creator) {
	}
}
