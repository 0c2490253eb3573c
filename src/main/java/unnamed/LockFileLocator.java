package unnamed;

import java.io.File;

/**
 * The lock file a launcher leaves while its installer runs; its first line is the launcher's path.
 * Its place is given by the property lax.lock.file (no such file: the installer uses user.dir).
 */
public class LockFileLocator {

	public static File getLockFile() {
		// Without the property, this is .lax.lock relative to the working directory.
		return new File(System.getProperty("lax.lock.file", ".lax.lock"));
	}
}
