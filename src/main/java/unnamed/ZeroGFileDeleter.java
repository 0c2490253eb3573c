package unnamed;

import java.io.File;

/**
 * Deletes files and folders given in the order folder first, then what it holds.
 */
public class ZeroGFileDeleter {

	/** Deletes the paths now, last first, or with atExit when this VM ends. */
	public static void delete(String[] paths, boolean atExit) {
		if (atExit) {
			// deleteOnExit deletes in the reverse order of the calls
			for (int i = 0; i < paths.length; i++) {
				new File(paths[i]).deleteOnExit();
			}
		} else {
			// This runs last first, so what a folder holds goes before the folder itself. A folder
			// that still holds entries would not delete.
			for (int i = paths.length - 1; i >= 0; i--) {
				new File(paths[i]).delete();
			}
		}
	}
}
